/*
 * Validates and sends payment-password requests for SettingPayPwsdActivity through BaseP's HTTPS
 * helper. Each call is tagged with an index, 1 for setting and 2 for changing, so onSuccess can
 * tell the replies apart. Each request is registered with the activity through addDisposable.
 */
package com.beldalia.purchases.ui.pay;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class SettingPayPwsdP extends BaseP {
    private SettingPayPwsdActivity payPwsdActivity;

    public SettingPayPwsdP(SettingPayPwsdActivity mActivity) {
        super(mActivity);
        payPwsdActivity = mActivity;
    }

    /**
     * 设置支付密码
     */
    public void sendPayPawsd(String pass, String repass) {
        // Only the first password is checked; repass is sent as given, relying on the activity to
        // have matched it.
        if (TextUtils.isEmpty(pass)) {
            showMess("请重新输入支付密码", MyToast.Types.NOTI);
        } else {
            // setIndexs runs before the request is built, so its reply arrives in onSuccess with
            // index 1.
            mActivity.addDisposable(HTTPS(setIndexs(1).getBService().sendPayPawsd(

                    pass,
                    repass,
                    tokens(),
                    divice()
            )));
        }
    }


    /**
     * 修改支付密码
     */
    public void editPayPawsd(String phone,String paswd, String repass,String codes,String auth_code) {
        if (TextUtils.isEmpty(paswd)) {
            showMess("请重新输入支付密码", MyToast.Types.NOTI);
        } else {
            mActivity.addDisposable(HTTPS(setIndexs(2).getBService().editPayPawsd(
                    phone,
                    paswd,
                    repass,
                    codes,
                    auth_code,
                    tokens(),
                    divice()
            )));
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // The server message is shown as an OK toast, with the request index passed through as
        // showMess's second argument.
        if (indexs == 1) mActivity.showMess(mess, 1, MyToast.Types.OK, null);
        else if (indexs == 2) mActivity.showMess(mess, 2, MyToast.Types.OK, null);
    }



}
