/*
 * Sends product-screen requests: info, collect, uncollect, pay, add to cart, and text-and-picture
 * detail. Each request is tagged with a number through setIndexs, and onSuccess uses that number
 * to route the response back to CommodityUi. Every request's disposable is registered with the
 * activity through addDisposable.
 */
package com.beldalia.purchases.ui.commodity;

import com.beldalia.purchases.base.BaseP;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

public class CommodityP extends BaseP {
    private CommodityUi mActivitys;

    public CommodityP(CommodityUi mActivity) {
        super(mActivity);
        mActivitys=mActivity;
    }

    /**
     * Routing by index: 1 gives product info, 2 is collect, 3 is pay, 4 is add to cart, 5 is the
     * detail content and 6 is uncollect. Indexes 2, 4 and 6 show a success message carrying a
     * returned value.
     */
    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs==1) {
            mActivitys.setInfos((Map<String, Object>) data);
        }else if (indexs==2){
            Map<String,Object> da= (Map<String, Object>) data;
            // collect_id is passed on as a string, so a missing key arrives as the text "null".
            mActivitys.showMess(mess, 2, MyToast.Types.OK,""+da.get("collect_id"));
        }else if(indexs==3){
            mActivitys.setPays(data);
        }else if (indexs==4){
            Map<String,Object> da= (Map<String, Object>) data;
            mActivitys.showMess(mess, 4, MyToast.Types.OK,da.get("cart_count"));
        }else if (indexs==5){
            mActivitys.setDeteil(data);
        }else if (indexs==6){
            mActivitys.showMess(mess, 6, MyToast.Types.OK,data);
        }
        // The base handling runs after the activity has been updated, for every index including
        // ones not matched above.
        super.onSuccess(indexs, mess, data);
    }


    public void getComminfo(String comm_id){
        mActivitys.addDisposable(HTTPS(setIndexs(1).getBService().getComminfo(" 2",comm_id,tokens(),divice())));
    }
    public void getTextPic(String comm_id){
        // Clears the inherited isShow flag before the detail request. Only this request sets it.
        isShow=false;
        mActivitys.addDisposable(HTTPS(setIndexs(5).getBService().getTextPic(comm_id,tokens(),divice())));
    }

    public void deletecollectGoods(String comm_id) {
        mActivitys.addDisposable(HTTPS(setIndexs(6).getBService().deletecollectGoods(comm_id,tokens(),divice())));
    }
    public void collectGoods(String comm_id) {
        mActivitys.addDisposable(HTTPS(setIndexs(2).getBService().collectComminfo(comm_id,tokens(),divice())));
    }
    public void commpelePay(String goods_id,String goods_num,String sizeattr_id) {
        mActivitys.addDisposable(HTTPS(setIndexs(3).getBService().commpeleOrShopPay("1", goods_id, goods_num, sizeattr_id, "", "", tokens(), divice())));
    }
    public void toShopp(String goods_id,String goods_num,String sizeattr_id) {
        mActivitys.addDisposable(HTTPS(setIndexs(4).getBService().toShopp(goods_id, goods_num, sizeattr_id, tokens(), divice())));
    }
}
