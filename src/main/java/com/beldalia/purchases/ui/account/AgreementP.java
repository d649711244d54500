/*
 * Presenter for the agreement screen: getUserAgreeinfo sends a request tagged with index 1 without
 * the tokens() and divice() arguments the other presenters pass, and onSuccess hands the raw reply
 * data to AgreementUi.upDataInfo.
 */
package com.beldalia.purchases.ui.account;

import com.beldalia.purchases.base.BaseP;

public class AgreementP extends BaseP {
    private AgreementUi mActivity;

    public AgreementP(AgreementUi mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    public void getUserAgreeinfo() {
        mActivity.addDisposable(HTTPS(setIndexs(1).getBService().getUserAgreeinfo("453")));
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            mActivity.upDataInfo(data);
        }
    }
}
