/*
 * Checks company details from CommitInfoActivity and sends them as a first submission (type 1) or
 * as a resubmission that adds tokens() and divice() (type 2). It also fetches the list that
 * CommitInfoActivity receives through setlist. Both submissions use index 1 and the list request
 * uses index 2, which is how onSuccess tells them apart.
 */
package com.beldalia.purchases.ui.login;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.List;

public class commitInfoP extends BaseP {

    private CommitInfoActivity infoActivity;

    public commitInfoP(CommitInfoActivity mActivity) {
        super(mActivity);
        this.infoActivity = mActivity;
    }

    public void commiteInfo(int type, String phone, String commpany, String name, String trade_id, String commite_tel,
                            String province_id, String city_id, String rea_id, String addinfo) {
        // Checks run in this order and stop at the first empty field: company, contact, trade_id,
        // phone, then the three area ids together.
        if (TextUtils.isEmpty(commpany)) {
            showMess("请输入企业名称", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(name)) {
            showMess("请输入联系人", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(trade_id)) {
            showMess("请选择行业", MyToast.Types.NOTI);
        } else if (TextUtils.isEmpty(commite_tel)) {
            showMess("请输入联系电话", MyToast.Types.NOTI);
        } else if (!TextUtils.isEmpty(province_id) && !TextUtils.isEmpty(city_id) && !TextUtils.isEmpty(rea_id)) {
            // A type other than 1 or 2 passes validation but sends nothing.
            if (type == 1) {
                // Empty or null addinfo becomes "", and the literal text "null" is also sent as
                // "". For example, "null" becomes "", while "Room 5" is sent unchanged.
                addinfo = TextUtils.isEmpty(addinfo) ? "" : addinfo;
                if (addinfo.equals("null")) {
                    addinfo = "";
                }
                mActivity.addDisposable(HTTPS(setIndexs(1).getBService().commiteInfo(phone, commpany, name, trade_id, commite_tel,
                        province_id, city_id, rea_id, addinfo)));
            } else if (type == 2) {//重新填写
                addinfo = TextUtils.isEmpty(addinfo) ? "" : addinfo;
                if (addinfo.equals("null")) {
                    addinfo = "";
                }
                // Uses index 1 like the first submission, so onSuccess handles both the same way.
                mActivity.addDisposable(HTTPS(setIndexs(1).getBService().recommiteInfo(phone, commpany, name, trade_id, commite_tel,
                        province_id, city_id, rea_id, addinfo,tokens(),divice())));
            }
        } else {
            showMess("请选择地址", MyToast.Types.NOTI);
        }
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {

        if (indexs == 1) {
            mActivity.showMess(mess, 1, MyToast.Types.OK, data);
        } else if (indexs == 2) {
            // For index 2, the data from getCommanyType is cast to a raw List without a check.
            infoActivity.setlist((List) data);
        }
        // Unlike the other presenters here, this one also runs the base onSuccess for every index.
        super.onSuccess(indexs, mess, data);
    }

    public void getCommanyType() {
        infoActivity.addDisposable(HTTPS(setIndexs(2).getBService().getCommanyType()));
    }
}
