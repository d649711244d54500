/*
 * Acts as the presenter for PayUi's cashier list. getPaylist and getOrderInfo each tag their
 * request with an index through setIndexs, and onSuccess uses that index to route the reply. Index
 * 1 builds the payment-method rows and passes them to the list view and the activity. Index 2
 * hands the order data to PayUi.toPays. Each request's subscription is registered with the
 * activity through addDisposable.
 */
package com.beldalia.purchases.ui.pay;

import android.text.TextUtils;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayListP extends BaseListP {

    private PayUi mActivitys;


    public PayListP(PayUi mActivity, ListVi listVi) {
        super(mActivity, listVi);
        this.mActivitys = mActivity;
    }


    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        // Replies with any other index are ignored here.
        if (indexs == 1) {
            Map<String, Object> da = (Map<String, Object>) data;
            setPayData(da);
        } else if (indexs == 2) {
            mActivitys.toPays(data);
        }

    }

    private void setPayData(Map<String, Object> da) {
        List<Map<String, Object>> list = new ArrayList<>();

        Map<String, Object> map1 = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        Map<String, Object> map3 = new HashMap<>();


        // Concatenating with "" turns a missing key into the text "null", so each check rejects
        // both empty text and "null". Example: if only alipay and credit_pay are present, the list
        // holds two rows, with stat "1" and "3".
        String alipay = "" + da.get("alipay");
        if (!TextUtils.isEmpty(alipay) && !alipay.equals("null")) {
            map1.put("name", alipay);
            map1.put("stat", "1");
            list.add(map1);
        }
        String wechatpay = "" + da.get("wechat_pay");
        if (!TextUtils.isEmpty(wechatpay) && !wechatpay.equals("null")) {
            map2.put("name", wechatpay);
            map2.put("stat", "2");
            list.add(map2);
        }
        String credit_pay = "" + da.get("credit_pay");
        if (!TextUtils.isEmpty(credit_pay) && !credit_pay.equals("null")) {
            map3.put("name", credit_pay);
            map3.put("stat", "3");
            list.add(map3);
        }


        // setDefault reads the adapter's list, so it runs after setData. map1 becomes the
        // activity's initial selection data.
        listV.setData(list);
        mActivitys.setDatas(map1);
        mActivitys.setDefault();

    }


    /**
     * 获取支付方式
     */
    public void getPaylist() {
        mActivitys.addDisposable(this.HTTPS(setIndexs(1).getBService().getPaylist(tokens(), divice())));
    }

    /**
     * 获取订单信息
     *
     * @param order_ids
     * @param type
     */
    public void getOrderInfo(String order_ids, String type, String paypwasd) {
        // type is the selected position plus one, as PayUi sends it. paypwasd is empty unless the
        // password dialog supplied it.
        mActivitys.addDisposable(this.HTTPS(setIndexs(2).getBService().getoSrderStr(type,
                "" + paypwasd, order_ids, tokens(), divice())));
    }


}
