/*
 * Runs the order list screens against the shop's test server for two accounts, reading each row's
 * state text and buttons. Orders are placed outside the UI by place. It calls the service with the
 * token and device id from the saved session, so a test logs in before calling it. states and
 * buttons walk the list's children and skip any child without a state view. ok clicks a button and
 * confirms the dialog it opens. The first test's steps depend on one another, because cancelling
 * or receiving an order changes what the later tabs list.
 */
package com.beldalia.purchases.ui.order;

import static com.beldalia.purchases.Shop.children;
import static com.beldalia.purchases.Shop.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.net.SClitent;
import com.beldalia.purchases.service.BService;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.other.GoodsUi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab's orders (OrderUi) by state: an unpaid order cancelled on its detail (OrderInfoUi),
 * which the list's stale row can't cancel again; a shipped one's logistics (GoodsUi) and its
 * receipt confirmed; a shipped pickup order's pickup address (SinceAddressActivity); rows bound
 * again to other orders after a refresh show those orders' buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderUiTest {
    private static final String PHONE = "13800138000";

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    @Test
    public void ordersByStateCancelledAndReceived() throws Exception {
        MainUi main = Shop.open(Shop.logIn(PHONE, "123456"));
        place();
        OrderUi all = Shop.entry(main, "全部订单");
        // After place, the all tab lists four orders, one for each state.
        Shop.settle(() -> states(all).size() == 4);
        assertEquals("[未付款, 商家已发货, 交易成功, 交易关闭]", states(all).toString());

        OrderUi unpaid = Shop.entry(main, "待付款");
        Shop.settle(() -> states(unpaid).size() == 1);
        // This opens the detail of the only unpaid order, the one just placed.
        OrderInfoUi info = Shop.next(unpaid, R.id.order_item_click);
        Shop.settle(() -> text(info, R.id.order_info_total).endsWith("38.00"));
        assertEquals("舟山渔港直供 舟山冰鲜带鱼 等待卖家支付", text(info, R.id.order_info_title) + " "
                + text(info, R.id.order_item_mess) + " " + text(info, R.id.order_info_top_linear_tv));
        // The order's map is taken before the cancel; its status is checked after the detail
        // closes.
        Map<String, Object> placed = Shop.server.userList(PHONE, "orders").get(0);
        ok(info, R.id.order_item_bnt1);
        // A confirmed cancel closes the detail screen.
        Shop.settle(info::isFinishing);
        assertEquals("0", placed.get("status"));
        // The unpaid tab still shows the old row. Cancelling from it is refused with a toast
        // because the order is no longer unpaid.
        ok(unpaid, R.id.order_item_bnt1);
        Shop.settle(() -> "该订单不能取消".equals(Shop.toast()));
        assertEquals("该订单不能取消", Shop.toast());

        OrderUi shipped = Shop.entry(main, "待收货");
        Shop.settle(() -> states(shipped).size() == 1);
        // bnt3 on the shipped row opens its logistics with two tracking entries.
        GoodsUi goods = Shop.next(shipped, R.id.order_item_bnt3);
        Shop.settle(() -> goods.adapter.getItemCount() == 2);
        children(goods.list_recycler);
        assertEquals("LL20261208001 运输中 快件已到达杭州西湖区冷链站，正在派送", text(goods, R.id.goods_num) + " "
                + text(goods, R.id.goods_stat) + " " + text(goods, R.id.goods_item_name));
        // Confirming receipt empties the 待收货 list and sets the status of the order at index 1 in
        // the server's list to 4.
        ok(shipped, R.id.order_item_bnt4);
        Shop.settle(() -> states(shipped).isEmpty());
        assertEquals("4", Shop.server.userList(PHONE, "orders").get(1).get("status"));
    }

    @Test
    public void shippedPickupOrderShowsItsStoresAddress() throws Exception {
        OrderUi shipped = Shop.entry(Shop.open(Shop.logIn("13800138002", "123456")), "待收货");
        Shop.settle(() -> states(shipped).size() == 1);
        // This account's one shipped order is a pickup order, so its row shows bnt5.
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.order_item_bnt5).getVisibility());
        SinceAddressActivity since = Shop.next(shipped, R.id.order_item_bnt5);
        Shop.settle(() -> !text(since, R.id.sinceaddress_name).isEmpty());
        assertEquals("舟山渔港直供 0580-3021888 浙江省舟山市普陀区沈家门渔港路1号", text(since, R.id.sinceaddress_name) + " "
                + text(since, R.id.sinceaddress_tel) + " " + text(since, R.id.sinceaddress_address));
    }

    @Test
    public void reboundRowsShowTheirOwnButtons() throws Exception {
        OrderUi all = Shop.entry(Shop.open(Shop.logIn("13800138002", "123456")), "全部订单");
        Shop.settle(() -> states(all).size() == 1);
        place();
        // onRefresh rebinds the existing rows to the new set of orders.
        all.onRefresh();
        Shop.settle(() -> states(all).size() == 2);
        // Each entry is the state followed by the row's visible buttons.
        assertEquals("[未付款 取消订单 去付款, 商家已发货 确认收货 查看自提点]", buttons(all).toString());
        ok(all, R.id.order_item_bnt1);
        // Cancelling the new order turns the first row into 交易关闭, with no buttons.
        Shop.settle(() -> states(all).get(0).equals("交易关闭"));
        place();
        all.onRefresh();
        Shop.settle(() -> states(all).size() == 3);
        // A third order shifts the rows. Each must show only its own order's buttons and keep none
        // from an earlier binding.
        assertEquals("[未付款 取消订单 去付款, 交易关闭, 商家已发货 确认收货 查看自提点]", buttons(all).toString());
    }

    /** Places an order of goods 1 (1 of 500g/条), picked up at the store, through the server's actions. */
    private static void place() throws Exception {
        BService api = new SClitent().create(BService.class);
        Map<String, String> form = new HashMap<>();
        // Both values come from the session that the last logIn saved.
        form.put("token", AppAppliction.until.getString("token", ""));
        form.put("device_id", AppAppliction.until.getString("divice", ""));
        api.commpeleOrShopPay("1", "1", "1", "11", null, "9998", form.get("token"), form.get("device_id")).execute();
        // The order is submitted after the shop-pay call.
        api.sentOrderInfo(form).execute();
    }

    /** The state each listed order shows. */
    private static List<String> states(OrderUi ui) {
        List<String> states = new ArrayList<>();
        for (View row : children(ui.list_recycler)) {
            if (row.findViewById(R.id.order_item_stat) != null) {
                states.add(Shop.text(row, R.id.order_item_stat));
            }
        }
        return states;
    }

    /** Each listed order's state and the buttons it shows. */
    private static List<String> buttons(OrderUi ui) {
        List<String> rows = new ArrayList<>();
        for (View row : children(ui.list_recycler)) {
            if (row.findViewById(R.id.order_item_stat) != null) {
                String shown = text(row, R.id.order_item_stat);
                for (int id : new int[]{R.id.order_item_bnt1, R.id.order_item_bnt2, R.id.order_item_bnt3,
                        R.id.order_item_bnt4, R.id.order_item_bnt5}) {
                    // isShown is false when the button or any ancestor is hidden, so only visible
                    // buttons are appended.
                    shown += row.findViewById(id).isShown() ? " " + text(row, id) : "";
                }
                rows.add(shown);
            }
        }
        return rows;
    }

    /** Clicks the view, then the confirm dialog's 确定. */
    private static void ok(Activity a, int id) {
        Shop.click(a, id);
        // The confirm dialog is the latest one shown, and its ok button carries out the action.
        ShadowDialog.getLatestDialog().findViewById(R.id.mytoast_dialog_ok).performClick();
    }
}
