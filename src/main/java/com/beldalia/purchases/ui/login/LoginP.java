/*
 * Checks the login form, sends the login request with a device value, and on success stores that
 * value and hands the reply to LoginActivity for saving and routing.
 */
package com.beldalia.purchases.ui.login;

import android.text.TextUtils;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class LoginP extends BaseP {

    private LoginActivity mLoginUi;
    /**
     * Set just before each request so onSuccess stores the value actually sent; "" until the first
     * login.
     */
    String divice = "";

    public LoginP(LoginActivity loginUi) {
        super(loginUi);
        this.mLoginUi = loginUi;
    }

    public void login(String phone, String pass) {
        if (TextUtils.isEmpty(phone)) {
            showMess("手机号不能为空", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(pass)) {
            showMess("密码不能为空", MyToast.Types.NOTI);
        } else {
            divice = divice();
            mActivity.addDisposable(HTTPS(setIndexs(1).getBService().login(phone, pass, divice)));
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object obj) {
        if (indexs == 1) {
            // The device value and then the user info are saved before towings routes, and the
            // base handler still runs afterwards for every index.
            AppAppliction.until.putS("divice", divice).commit();
            mLoginUi.saveInfo(obj);
            mLoginUi.towings();
        }
        super.onSuccess(indexs, mess, obj);
    }

    @Override
    public void onFails(int indexs, Throwable e, String mess, int code) {
        // Code -4 only shows the server message; every other failure goes to the base handling.
        if (code == -4) {
            showMess(mess, MyToast.Types.NOTI);
        } else {
            super.onFails(indexs, e, mess, code);
        }

    }
}
