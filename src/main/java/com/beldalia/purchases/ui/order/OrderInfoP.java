/*
 * Presenter for the order detail screen: each request is tagged through setIndexs, and onSuccess
 * uses that index to either hand the order map to OrderInfoUi or, after a cancel or confirm
 * request, close the screen.
 */
package com.beldalia.purchases.ui.order;

import com.beldalia.purchases.base.BaseP;
import com.beldalia.purchases.constance.UpdataContent;

import java.util.Map;

public class OrderInfoP extends BaseP {
    private OrderInfoUi mActivitys;

    public OrderInfoP(OrderInfoUi mActivity) {
        super(mActivity);
        this.mActivitys = mActivity;
    }

    @Override
    public void onSuccess(int index, String message, Object data) {
        if(index==1) {
            mActivitys.setValues((Map<String,Object>) data);
        }else if(index==2){
            // Cancel (2) and confirm receipt (3) both set the shared UpdataContent self field to 1
            // before closing; any other index does nothing.
            UpdataContent.instance().self=1;
            mActivitys.finish();
        }else if(index==3){
            UpdataContent.instance().self=1;
            mActivitys.finish();
        }
    }
    public void getOrderInfos(String id){
        isShow=true;
        mActivitys.addDisposable(HTTPS(setIndexs(1). getBService().getOrderifnos(id,tokens(),divice())));
    }
    public void cancelorder(String order_id){
        mActivitys.addDisposable(HTTPS(setIndexs(2). getBService().cancelorder(order_id,tokens(),divice())));
    }
    public void Okorder(String order_id){
        mActivity.addDisposable(HTTPS(setIndexs(3).getBService().okorder(order_id,tokens(),divice())));
    }
}
