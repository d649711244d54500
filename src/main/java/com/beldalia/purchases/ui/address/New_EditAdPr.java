/*
 * Checks the address form and sends it to the server as a new or an updated address, then reports
 * the result to New_EditAdUi. The submit button calls sendAddressnfo; onSuccess branches on the 1
 * or 2 that each request is tagged with through setIndexs.
 */
package com.beldalia.purchases.ui.address;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

public class New_EditAdPr extends BaseP {
    New_EditAdUi mbaseUi;


    public New_EditAdPr(New_EditAdUi baseUi) {
        super(baseUi);
        mbaseUi = baseUi;
    }

    public void sendAddressnfo(int type, String name, String tel, String province_id, String city_id, String rea_id,
                               String detail1, String detail2, String point, String id) {
        // Fields are checked in form order and only the first gap is reported; rea_id and detail2
        // aren't checked, so they may be empty.
        if (TextUtils.isEmpty(name)) {
            showMess("请填写收货人姓名", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(tel)) {
            showMess("请填写收货人电话号码", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(province_id) || TextUtils.isEmpty(city_id)) {
            showMess("请选择地址", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(detail1) || TextUtils.isEmpty(point)) {
            showMess("请选择具体地址", MyToast.Types.NOTI);
        } else {
            // Any type other than 1 or 2 passes the checks but sends nothing.
            if (type == 1) {
                mActivity.addDisposable(HTTPS(
                        setIndexs(1).getBService().addAddress(name, tel, province_id, city_id, rea_id, detail1, detail2, point, tokens(), divice())
                ));
            } else if (type == 2) {
                mActivity.addDisposable(HTTPS(
                        setIndexs(2).getBService().updataAddress(id, name, tel, province_id, city_id, rea_id, detail1, detail2, point, tokens(), divice())
                ));
            }
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // The index goes on as showMess's second argument, the same 1 or 2 that New_EditAdUi.stop
        // looks for before closing.
        if (indexs == 1) {
            mbaseUi.showMess(mess, 1, MyToast.Types.OK, null);
        } else if (indexs == 2) {
            mbaseUi.showMess(mess, 2, MyToast.Types.OK, null);
        }
    }
}
