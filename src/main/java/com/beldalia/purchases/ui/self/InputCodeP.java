/*
 * Sends the send-code and verify-code requests for InputCodeActivity and turns the replies into
 * activity messages. Each request is tagged through setIndexs (2 for send, 1 for verify), and
 * onSuccess branches on that same index and passes it on as the message flag. Only the verify
 * reply carries auth_code on to the activity.
 */
package com.beldalia.purchases.ui.self;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

public class InputCodeP extends BaseP {

    public InputCodeP(SActivity mActivity) {
        super(mActivity);
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            // Assumes the verify reply data is a map holding auth_code.
            Map<String, Object> reply = (Map<String, Object>) data;
            mActivity.showMess(mess, 1, MyToast.Types.OK, reply.get("auth_code"));
        } else if (indexs == 2) {
            mActivity.showMess(mess, 2, MyToast.Types.OK, null);
        }
    }

    public void sendCode(String phone, String type) {
        if (TextUtils.isEmpty(phone)) {
            showMess("请重新输入手机号", MyToast.Types.NOTI);
        } else {
            mActivity.addDisposable(HTTPS(setIndexs(2).getBService().sendCodes(phone, type)));
        }
    }

    public void inputCode(String phone, String code, int type) {

        // The phone must be exactly 11 characters; a wrong length shows the same message as an
        // empty one. Flag -1 is neither 1 nor 2, so the activity's start and stop do not act on
        // it.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            mActivity.showMess("手机号不能为空", -1, MyToast.Types.NOTI, null);
        } else {
            if (TextUtils.isEmpty(code)) {
                mActivity.showMess("验证码不能为空", -1, MyToast.Types.NOTI, null);
            } else if (type == 2) {
                mActivity.addDisposable(HTTPS(setIndexs(1).getBService().inputpwasdCode(phone, code, tokens(), divice())));
            } else if (type == 1) {
                mActivity.addDisposable(HTTPS(setIndexs(1).getBService().inputpaypwasdCode(phone, code, tokens(), divice())));
            }
        }
    }
}
