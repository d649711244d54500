/*
 * Presenter for the region picker: getAddressInfo requests the child regions of a parent id, using
 * "0" when none is given, and onSuccess hands the list of maps to FiterAddressUi.setList.
 */
package com.beldalia.purchases.ui.address;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;

import java.util.List;
import java.util.Map;

public class FiterAddressP extends BaseP {
    private FiterAddressUi mFiteUi;

    public FiterAddressP(FiterAddressUi mFiteUi) {
        super(mFiteUi);
        this.mFiteUi = mFiteUi;
    }

    //获取地址
    public void getAddressInfo(String parent_id) {
        if (TextUtils.isEmpty(parent_id)) {
            parent_id = "0";
        }
        isShow = true;
        mFiteUi.addDisposable(HTTPS(setIndexs(1)
                .getBService().getAddressInfo(parent_id)));

    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1)
            mFiteUi.setList((List<Map<String, Object>>) data);
    }
}
