/*
 * Checks recovery input and sends two requests: sendCode tagged with index 1 and fauth_code tagged
 * with index 2. onSuccess turns each reply into a showMess call whose flag (1 or 2)
 * ForgetActivity's start and stop act on.
 */
package com.beldalia.purchases.ui.login;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

public class ForgetP extends BaseP {
    public ForgetP(SActivity baseUi) {
        super(baseUi);
    }

    public void sendCode(String phone) {

        // Only emptiness is checked here, unlike the length check in fauth_code.
        if (TextUtils.isEmpty(phone)) {
            showMess("请重新输入手机号", MyToast.Types.NOTI);
        } else {
            mActivity.addDisposable(HTTPS(setIndexs(1).getBService().sendCodes(phone, "2")));
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object obj) {
        if (indexs == 1) {
            mActivity.showMess(mess, 1, MyToast.Types.OK, null);
        } else if (indexs == 2) {
            // The reply is cast to a map, and its auth_code as a string becomes the toast object
            // that stop forwards.
            Map<String, Object> reply = (Map<String, Object>) obj;
            mActivity.showMess(mess, 2, MyToast.Types.OK, reply.get("auth_code") + "");
        }
    }

    public void fauth_code(String phone, String code) {
        // The phone must be exactly 11 characters; any other length, including empty, gets the
        // same empty-phone message.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            if (TextUtils.isEmpty(code)) {
                mActivity.showMess("验证码不能为空", -1, MyToast.Types.NOTI, null);
            } else {
                mActivity.addDisposable(HTTPS(setIndexs(2).getBService().fauth_code(phone, code)));
            }
        } else {
            mActivity.showMess("手机号不能为空", -1, MyToast.Types.NOTI, null);
        }
    }
}
