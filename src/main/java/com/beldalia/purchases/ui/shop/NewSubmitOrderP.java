/*
 * Presenter for the order page. It asks the service for the order summary under request index 1
 * and submits the order under index 2, and registers each call with the page through
 * addDisposable. onSuccess passes index 1 data to the page's setvalus. Index 2 results go to
 * showMess with flag 2, which the page's stop method picks up to move on to payment. The submit
 * request carries the store message together with the token and device id.
 */
package com.beldalia.purchases.ui.shop;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSubmitOrderP extends BaseListP {

    private NewSubmitOrderUi submitOrderUi;

    public NewSubmitOrderP(NewSubmitOrderUi context, ListVi listVi) {
        super(context, listVi);
        submitOrderUi = context;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 2) {
            submitOrderUi.showMess(mess, 2, MyToast.Types.OK, data);
        } else if (indexs == 1) {
            submitOrderUi.setvalus(data);
        }
    }

    public void sentOrderInfo(List<Map<String, String>> mess_list) {
        Map<String, String> map=getOrderInfoMessid(mess_list);
        map.put("token",tokens());
        map.put("device_id",divice());
        submitOrderUi.addDisposable(HTTPS(setIndexs(2).getBService().sentOrderInfo(map)));
    }

    /**
     * Every entry writes the same "message" key, so the map ends up with the last entry's "mess"
     * only. It has no message at all when the list is null or empty, and store ids are not copied.
     */
    public Map<String,String> getOrderInfoMessid(List<Map<String, String>> list) {
        List<Map<String, String>> list1 = list;
        if(list1==null){
            list1=new ArrayList<>();
        }
        Map<String,String>map=new HashMap<>();
        for (Map<String, String> map1:list1){
            map.put("message",map1.get("mess"));
        }
        return map;
    }

    /**
     * Sets the inherited isShow flag: true when the cart id string built from the list is
     * non-empty, otherwise false with a notice that nothing was chosen.
     */
    public void setOrder(List<Map<String,Object>>list) {
        isShow=false;
        String cart_id=Units.getcart_id(list);
        if(cart_id.length()>0){
            isShow=true;
        }else{
            showMess("您还没有选择任何商品哦",MyToast.Types.NOTI);
        }
    }

    /**
     * type 1 orders a single goods by id, count and size attribute. type 2 orders cart entries by
     * the cart ids built from list, and shows a notice instead when there are none. Any other type
     * sends nothing.
     */
    public void getNewSubmitInfo(String goods_id, String goods_num, String sizeattr_id, List<Map<String,Object>>list, int type, String delivery_id) {
        if(type==1){
            submitOrderUi.addDisposable(HTTPS(setIndexs(1).getBService().commpeleOrShopPay("1",goods_id,goods_num,sizeattr_id,"",delivery_id,tokens(),divice())));
        }else if(type==2){
            String cart_id=Units.getcart_id(list);
            if(cart_id.length()>0){
                isShow=true;
                submitOrderUi.addDisposable(HTTPS(setIndexs(1).getBService().commpeleOrShopPay("2","","","",cart_id,delivery_id,tokens(),divice())));
            }else{
                showMess("您还没有选择任何商品哦",MyToast.Types.NOTI);
            }
        }
    }
}
