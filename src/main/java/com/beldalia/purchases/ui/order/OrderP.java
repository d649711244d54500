/*
 * Presenter for the order list that sends list, cancel and confirm-receipt requests through the
 * base list presenter and routes each result by its request number: 1 goes to the base list
 * handling, while 2 or 3 make the OrderUi reload from the first page.
 */
package com.beldalia.purchases.ui.order;

import com.beldalia.purchases.base.BaseListP;
import com.beldalia.purchases.base.ListVi;
import com.beldalia.purchases.constance.UpdataContent;

public class OrderP extends BaseListP {
    private OrderUi mActivity;

    public OrderP(OrderUi context, ListVi listVi) {
        super(context, listVi);
        mActivity = context;
    }

    @Override
    public void onSuccess(int indexs, String mess, Object data) {
        if (indexs == 1) {
            super.onSuccess(indexs, mess, data);
        } else if (indexs == 2) {
            // Cancel and confirm both change an order's status, so the list is reloaded and the
            // shared self flag is set to 1.
            mActivity.onRefresh();
            UpdataContent.instance().self = 1;
        }else if (indexs == 3) {
            mActivity.onRefresh();
            UpdataContent.instance().self = 1;
        }
    }

    public void getOrderInfo(int type) {
        // Type 0 is sent as 5, so the first tab requests "5"; types 1 to 4 go out unchanged,
        // together with the page held in index.
        if (type == 0) {
            type = 5;
        }
        mActivity.addDisposable(HTTPS(setIndexs(1).getBService().getOrderlist("" + index, "" + type, tokens(), divice())));
    }

    public void cancelorder(String order_id) {
        mActivity.addDisposable(HTTPS(setIndexs(2).getBService().cancelorder(order_id, tokens(), divice())));
    }

    public void Okorder(String id) {
        mActivity.addDisposable(HTTPS(setIndexs(3).getBService().okorder(id, tokens(), divice())));

    }
}
