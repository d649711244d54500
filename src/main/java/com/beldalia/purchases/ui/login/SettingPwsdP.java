/*
 * Turns the typed password into one of three requests based on type. Any success is reported back
 * through showMess with flag 1 and the response data.
 */
package com.beldalia.purchases.ui.login;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class SettingPwsdP extends BaseP {
    private SettingPwsdActivity pwsdActivity;

    public SettingPwsdP(SettingPwsdActivity mActivity) {
        super(mActivity);
        this.pwsdActivity = mActivity;
    }

    public void sendPwsd(String phone, int type, String pwsd, String code, String auth_code) {
        // An empty password is rejected before the type is checked. A type outside 1–3 then sends
        // nothing and shows nothing.
        if (TextUtils.isEmpty(pwsd)) {
            showMess("请重新输入密码", MyToast.Types.NOTI);
        } else if (type == 1) {
            //重置
            mActivity.addDisposable(HTTPS(setIndexs(1).getBService().editPwsd(phone, pwsd, auth_code)));
        } else if (type == 2) {//注册
            // Registration sends only the phone, the password and divice(); code and auth_code are
            // not used here.
            mActivity.addDisposable(HTTPS(setIndexs(2).getBService().createPwsd(phone, pwsd, divice())));
        } else  if (type == 3) {//找回密码
            // Each branch tags its request with an index equal to its type, and onSuccess checks
            // that index.
            mActivity.addDisposable(HTTPS(setIndexs(3).getBService().resetPwsd(phone,code,pwsd,auth_code,tokens(),divice())));
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {

        if (indexs == 1 || indexs == 2 || indexs==3) {
            mActivity.showMess(mess, 1, MyToast.Types.OK, data);
        }
    }
}
