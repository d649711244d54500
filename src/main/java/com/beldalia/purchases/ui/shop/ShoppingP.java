/*
 * Presenter for the shopping cart screen. Each request method tags its call with an index through
 * setIndexs and registers the subscription with the fragment. onSuccess and onFails then branch on
 * that same index: 1 loads the cart, 2 deletes selected items, 3 settles them into an order, 4
 * sends edits, and 5 clears invalid goods. A cart load splits the response into a valid section
 * and an invalid section for the list view, and reports the cart count back to the fragment.
 */
package com.beldalia.purchases.ui.shop;

import android.util.Log;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingP extends BaseListP {

    private ShoppingFra fra;

    public ShoppingP(ShoppingFra fra, ListVi listVi) {
        super(fra.mActivity, listVi);
        this.fra = fra;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            fra.setDefault();

            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> invalid_goods = new ArrayList<>();
            String cout = "0";
            // If a cast fails, fields read before the failure keep their values and the rest stay
            // at their defaults. A missing "list" key yields null, which getList turns into an
            // empty list.
            try {
                Map<String, Object> maps = (Map<String, Object>) data;
                list = (List<Map<String, Object>>) maps.get("list");
                invalid_goods = (List<Map<String, Object>>) maps.get("invalid_goods");
                cout = "" + maps.get("cart_count");
            } catch (Exception e) {
            }
            // Only valid goods are stamped, with "sts" set to "0"; invalid goods go to setDa as
            // received.
            list = getList(list, "0");
            setDa(list, invalid_goods);
            fra.toResult(cout);
        } else if (indexs == 2) { // 删除
            fra.showMess(mess, 1, MyToast.Types.OK, null);
        } else if (indexs == 3) { // 结算
            fra.setToPayOrders();
        } else if (indexs == 4) { //编辑

            fra.showMess(mess, 2, MyToast.Types.OK, null);

        }else if (indexs == 5) {
            fra.showMess(mess, 1, MyToast.Types.OK, null);
        }
    }


    /**
     * type 1 有效购物车  2 无效购物车
     */
    private void setDa(List<Map<String, Object>> list, List<Map<String, Object>> invalid_goods) {
        // Sections are added valid first, then invalid, and each only when non-empty. So an empty
        // cart gives the view an empty list rather than empty sections.
        List<Map<String, Object>> lsits = new ArrayList<>();
        if (null != list && list.size() > 0) {

            Map<String, Object> map = new HashMap<>();
            map.put("type", "1");
            map.put("good", list);
            lsits.add(map);

        }
        if (null != invalid_goods && invalid_goods.size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "2");
            map.put("good", invalid_goods);
            lsits.add(map);
        }
        listV.setData(lsits);
        listV.stopReLoad();
    }


    @Override
    public void onFails(int indexs, Throwable e, String message, int code) {
        // A failed cart load still reports a count of "0" before the base class handles the
        // failure.
        if (indexs == 1) {
            fra.toResult("0");
        }
        super.onFails(indexs, e, message, code);
    }


    /**
     * @param list list取出的集合
     * @param stat 0 有效，1 无效
     */
    public List<Map<String, Object>> getList(List<Map<String, Object>> list, String stat) {
        // Returns only shops whose goods_list is non-empty, and stamps each non-null good in
        // place, so the caller's maps change too. For example, three shops where one has an empty
        // goods_list yield two entries.
        List<Map<String, Object>> lists = new ArrayList<>();
        if (null != list) {

            for (int i = 0; i < list.size(); i++) {

                Map<String, Object> map = list.get(i);
                if (null != map) {
                    List<Map<String, Object>> goods_list = (List<Map<String, Object>>) map.get("goods_list");

                    if (goods_list != null && goods_list.size() > 0) {

                        for (int j = 0; j < goods_list.size(); j++) {
                            Map<String, Object> map1 = goods_list.get(j);
                            if (null != map1) {
                                map1.put("sts", stat);
                                goods_list.set(j, map1);
                            }
                        }
                        map.put("goods_list", goods_list);
                        list.set(i, map);
                        lists.add(map);
                    }

                }

            }

        }
        return lists;
    }


    /**
     * 获取购物车列表
     */
    public void getShopingList() {
        // isShow is cleared for this background list load and set for each user-triggered action
        // below.
        this.isShow = false;
        fra.addDisposable(HTTPS(setIndexs(1).getBService().getShopingList(tokens(), divice())));
    }

    /**
     * 删除购物车
     */
    public void deleteshop(List<Map<String, Object>> list) {
        String cart_id = Units.getcart_id(list);
        // An empty id string means nothing usable was selected, so the user is told and no request
        // is made.
        if (cart_id.length() > 0) {
            this.isShow = true;
            fra.addDisposable(HTTPS(setIndexs(2).getBService().deleteShop(cart_id, tokens(), divice())));
        } else {
            showMess("您还没有选择任何商品哦", MyToast.Types.NOTI);
        }
    }

    /**
     * 结算订单
     */
    public void setOrder(List<Map<String, Object>> list) {
        String cart_id = Units.getcart_id(list);
        if (cart_id.length() > 0) {
            this.isShow = true;
            fra.addDisposable(HTTPS(setIndexs(3).getBService().commpeleOrShopPay("2", "", "", "", cart_id, "", tokens(), divice())));
        } else {
            showMess("您还没有选择任何商品哦", MyToast.Types.NOTI);
        }
    }


    /**
     * 编辑
     */
    public void editList(List<Map<String, Object>> edit_list) {
        String[] ids = Units.getStr(edit_list);

        // ids must hold at least three entries, which are passed in order to editOrder.
        Log.i("json", "s>>" + ids[0] + "s1>>" + ids[1] + "s2>>>" + ids[2]);
        this.isShow = true;
        fra.addDisposable(HTTPS(setIndexs(4).getBService().editOrder(ids[0],ids[1],ids[2],tokens(), divice())));
    }

    /**
     * 清除无效
     */
    public void deleWuxiao(List<Map<String, Object>> list) {
        // Ids come from getDowncart_id rather than getcart_id, and the request reuses deleteShop
        // under index 5.
        String cart_id = Units.getDowncart_id(list);
        if (cart_id.length() > 0) {
            this.isShow = true;
            fra.addDisposable(HTTPS(setIndexs(5).getBService().deleteShop(cart_id, tokens(), divice())));
        } else {
            showMess("您没有可清除的商品哦", MyToast.Types.NOTI);
        }
    }
}
