/*
 * Presenter for changing the bound phone. Each method first checks its inputs; when one is empty,
 * it shows a notice and sends nothing. Otherwise it starts a request tagged 1, 2 or 3 and
 * registers it with the activity through addDisposable. onSuccess then forwards the server message
 * with that tag as the flag.
 */
package com.beldalia.purchases.ui.edit;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

/**
 * 修改绑定手机的请求, 两步共用: 成功后按 flag 提示, 1 验证码已发送, 2 原手机验证通过 (obj 为
 * auth_code), 3 新手机绑定成功。
 */
public class Ed_PhOnePr extends BaseP {

    public Ed_PhOnePr(SActivity activity) {
        super(activity);
    }

    /**
     * @param type 短信类型: 5 验证原手机, 6 绑定新手机
     */
    public void sendCode(String phone, int type) {
        if (TextUtils.isEmpty(phone)) {
            showMess("请重新输入手机号", MyToast.Types.NOTI);
        } else {
            // The type goes out as text: 5 becomes "5".
            mActivity.addDisposable(HTTPS(setIndexs(1).getBService().sendCodes(phone, "" + type)));
        }
    }

    /**
     * 第一步: 用原手机收到的验证码换 auth_code
     */
    public void changePhoneFirst(String phone, String code) {
        if (TextUtils.isEmpty(code)) {
            showMess("验证码不能为空", MyToast.Types.NOTI);
        } else {
            // Only code is checked here; an empty phone is sent as it is.
            mActivity.addDisposable(HTTPS(setIndexs(2).getBService().changePhoneFirst(phone, code, tokens(), divice())));
        }
    }

    /**
     * 第二步: 带第一步的 auth_code 绑定新手机
     */
    public void bindphone(String auth_code, String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            showMess("手机号不能为空", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(code)) {
            showMess("验证码不能为空", MyToast.Types.NOTI);
        } else {
            // The service takes phone first, then auth_code, then code, which differs from this
            // method's own parameter order.
            mActivity.addDisposable(HTTPS(setIndexs(3).getBService().bindPhone(phone, auth_code, code, tokens(), divice())));
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 2) {
            // For tag 2 the data is cast to a map, and its auth_code is passed on as the extra
            // value.
            mActivity.showMess(mess, 2, MyToast.Types.OK, ((Map<String, Object>) data).get("auth_code"));
        } else {
            // Tags 1 and 3 reach the screen unchanged as flags 1 and 3, with no extra value.
            mActivity.showMess(mess, indexs, MyToast.Types.OK, null);
        }
    }
}
