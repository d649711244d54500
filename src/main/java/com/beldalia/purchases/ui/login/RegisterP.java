/*
 * Checks the phone number and code from RegisterActivity and sends either the code request (index
 * 1) or the registration check (index 2). onSuccess uses that index: a sent code shows the server
 * message with flag 1, and a passed check calls registerActivity.toTwings.
 */
package com.beldalia.purchases.ui.login;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class RegisterP extends BaseP {

    private RegisterActivity registerActivity;

    public RegisterP(RegisterActivity baseUi) {
        super(baseUi);
        this.registerActivity = baseUi;
    }
    public void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showMess("请重新输入手机号", MyToast.Types.NOTI);
        } else {
            // The index set here is what onSuccess later receives, and 1 marks the code request.
            mActivity.addDisposable(HTTPS(setIndexs(1).getBService().sendCodes(phone, "1")));
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            //获取验证码成功的
            mActivity.showMess(mess, 1, MyToast.Types.OK, null);
        } else if (indexs == 2) {
            //验证码正确，跳到设置密码页
            registerActivity.toTwings();
        }
    }

    public void registerOne(String phone,String code) {
        // The phone is checked before the code, so if both are empty only the phone message
        // appears.
        if (TextUtils.isEmpty(phone)) {
            showMess("手机号不能为空", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(code)) {
            showMess("验证码不能为空", MyToast.Types.NOTI);
        } else  {
            mActivity.addDisposable(HTTPS(setIndexs(2).getBService().registerOne(phone,code)));
        }
    }


}
