/*
 * Presenter for the account-safety screen: getUserinfo sends a user-info request tagged with index
 * 1, and onSuccess casts that reply's data to a map and passes it to AccountSafeUi.upDataInfo,
 * which also handles a null map.
 */
package com.beldalia.purchases.ui.account;

import com.beldalia.purchases.base.BaseP;

import java.util.Map;

/**
 * 账号安全的逻辑显示
 */

public class AccountSafeP extends BaseP {
    private AccountSafeUi mActivity;

    public AccountSafeP(AccountSafeUi mActivity) {
        super(mActivity);
        this.mActivity = mActivity;
    }

    public void getUserinfo() {
        mActivity.addDisposable(HTTPS(setIndexs(1).getBService().getUserInfo(tokens(),divice())));

    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            mActivity.upDataInfo((Map<String, Object>) data);
        }
    }
}
