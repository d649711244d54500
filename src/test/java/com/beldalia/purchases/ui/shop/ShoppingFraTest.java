/*
 * Drives the cart fragment and the order screen under Robolectric and checks each placed order as
 * the server stores it. The helpers at the bottom carry the shared steps: add fills the server
 * cart from a detail screen, lines reads the cart's laid-out rows, settleAll selects and settles
 * them, and deliver and back round-trip a child screen's result into the order screen. Robolectric
 * does not pass a finished child's result to its caller by itself, so back forwards it by hand and
 * waits for the order screen to reload.
 */
package com.beldalia.purchases.ui.shop;

import static com.beldalia.purchases.Shop.click;
import static com.beldalia.purchases.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.net.SClitent;
import com.beldalia.purchases.service.BService;
import com.beldalia.purchases.ui.address.SeleAddresUi;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.order.SinceAddressActivity;
import com.beldalia.purchases.ui.other.DispatchingActivity;
import com.beldalia.purchases.ui.pay.PayUi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart tab (ShoppingFra) and the order's screen (NewSubmitOrderUi): a line's amount changed,
 * another deleted, the lines settled, an address and the delivery chosen, the order placed and
 * handed to PayUi; delivery without an address; picking the goods up at the store, a choice the
 * delivery screen keeps when opened again, with the message typed before; lines of two stores
 * summed and paid; the address picker's back giving the default address.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFraTest {
    /**
     * All tests of the class run against the one setup of the class rule, so separate accounts
     * keep one test's cart, orders and addresses out of another's.
     */
    private static final String PHONE = "13800138002";
    private static final String BUYER = "13800138003";

    /**
     * Started once for the whole class, like the other tests' rule.
     */
    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    @Test
    public void cartSettledAndOrderPlaced() throws Exception {
        MainUi main = Shop.open(Shop.logIn(PHONE, "123456"));
        Shop.address("张海");
        // Puts goods 1 and 2 in the cart from their detail screens before the cart tab is opened.
        add("1");
        add("2");
        click(main, R.id.main_tab3_img);
        ShoppingFra cart = cart(main);
        // The wait ends once both added lines are laid out.
        Shop.settle(() -> lines(cart).size() == 2);

        // delete the second line, then make the first 3 in its spec dialog
        edit(cart, 1, R.id.shopping_item_item_stat);
        // In edit mode the bottom bar's second button acts on the checked line; the cart dropping
        // to one line shows the delete was reloaded.
        click(main, R.id.shoping_bottom2_bnt);
        Shop.settle(() -> lines(cart).size() == 1);
        edit(cart, 0, R.id.shopping_item_item2_count);
        // The count tap opens the spec dialog: two plus taps take the count from 1 to 3, and bnt2
        // confirms it.
        Dialog specs = ShadowDialog.getLatestDialog();
        specs.findViewById(R.id.goods_sele_plus).performClick();
        specs.findViewById(R.id.goods_sele_plus).performClick();
        specs.findViewById(R.id.goods_sele_bnt2).performClick();
        // Leaves edit mode; the wait needs editMode back at 0 and the line redrawn as x3.00.
        cart.title_right.performClick();
        Shop.settle(() -> cart.editMode == 0 && lines(cart).size() == 1
                && "x3.00".equals(Shop.text(line(cart, 0), R.id.shopping_item_item1_count)));
        // Checking the line outside edit mode selects it, so the bottom total covers this one line
        // alone.
        line(cart, 0).findViewById(R.id.shopping_item_item_stat).performClick();
        assertEquals("￥114", cart.shoping_bottom1_count.getText().toString());

        // another goods from its detail, whose cart button opens the cart tab; both lines settled
        MainUi again = Shop.next(add("3"), R.id.shop_info_cards);
        // Now 2 lines from 1 store, selected together for ￥140.
        NewSubmitOrderUi order = settleAll(again, 2, "￥140", 1);
        // The order screen's total is 10 above the cart's ￥140.
        assertEquals("￥150.00", text(order, R.id.newsubmit_order_bottom_price));

        // The address picker opens from the order screen; 张海's address is made default before
        // going back.
        SeleAddresUi addresses = Shop.next(order, R.id.add_address_two);
        Shop.settle(() -> addresses.adapter.getItemCount() > 0);
        Shop.find(addresses.list_recycler, R.id.sele_address_name, "张海").findViewById(R.id.sele_address_default).performClick();
        back(order, addresses);
        deliver(order, "冷链配送");
        ((EditText) order.findViewById(R.id.newsubmit_order_item_contents)).setText("下午送到");
        // Submitting the order opens PayUi.
        PayUi pay = Shop.next(order, R.id.newsubmit_order_bottom_bnt);

        // The test takes the first stored order as the one just placed.
        Map<String, Object> placed = Shop.server.userList(PHONE, "orders").get(0);
        // PayUi gets the server's order id and the order total as extras.
        assertEquals(placed.get("id") + " 150.00", pay.getIntent().getStringExtra("order_id") + " "
                + pay.getIntent().getStringExtra("all_price"));
        // An amount of 4 matches the 3 units set above plus the 1 added from goods 3; the address
        // name, delivery and message are the ones chosen on the order screen.
        assertEquals("1 4 张海 冷链配送 下午送到", placed.get("status") + " " + placed.get("amount") + " "
                + ((Map<?, ?>) placed.get("address")).get("name") + " " + placed.get("delivery_name") + " " + placed.get("message"));
        // Nothing is left in the cart: one line was deleted and the other two were ordered.
        assertEquals(0, Shop.server.userList(PHONE, "cart").size());
    }

    @Test
    public void deliveryNeedsAnAddress() throws Exception {
        Shop.logIn("13800138000", "123456");
        click(Shop.buyNow(), R.id.newsubmit_order_bottom_bnt);
        // The refusal shows as a toast, and settle waits for it before the checks.
        Shop.settle(() -> "请先选择收货地址".equals(Shop.toast()));
        assertEquals("请先选择收货地址", Shop.toast());
        // The account's stored orders must still number 3 after the refused placement.
        assertEquals(3, Shop.server.userList("13800138000", "orders").size());
    }

    @Test
    public void selfPickupAtTheStore() throws Exception {
        Shop.logIn(PHONE, "123456");
        Shop.address("李渔");
        NewSubmitOrderUi order = Shop.buyNow();
        ((EditText) order.findViewById(R.id.newsubmit_order_item_contents)).setText("明早来取");
        // The first pass picks pickup at the store.
        deliver(order, "到店自提");
        // Opening the delivery screen again and confirming without a tap must keep pickup; the
        // stored order then shows it with the message typed before.
        deliver(order, null);
        Shop.next(order, R.id.newsubmit_order_bottom_bnt);
        Map<String, Object> placed = Shop.server.userList(PHONE, "orders").get(0);
        // Pickup costs 0.00 for delivery, beside the order price of 76.00.
        assertEquals("到店自提 0.00 76.00 明早来取", placed.get("delivery_name") + " " + placed.get("delivery_price") + " "
                + placed.get("order_price") + " " + placed.get("message"));

        // The pickup store's id is read from the order's jump map and given to the store screen as
        // its sence_id extra.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SinceAddressActivity.class)
                .putExtra("sence_id", "" + ((Map<?, ?>) placed.get("jump")).get("jump_id"));
        Activity since = Robolectric.buildActivity(SinceAddressActivity.class, in).setup().get();
        // The store's name and address load after the screen opens, so the wait is for a non-empty
        // name.
        Shop.settle(() -> !text(since, R.id.sinceaddress_name).isEmpty());
        assertEquals("舟山渔港直供 浙江省舟山市普陀区沈家门渔港路1号", text(since, R.id.sinceaddress_name) + " "
                + text(since, R.id.sinceaddress_address));
    }


    @Test
    public void twoStoresSummedAndPaid() throws Exception {
        Shop.logIn(BUYER, "123456");
        Shop.address("赵海");
        // Four lines go straight into BUYER's server cart through the API with the session's token
        // and device, no detail screens involved; each pair fills the first and third arguments
        // with 1 between them.
        for (String[] line : new String[][]{{"1", "11"}, {"2", "21"}, {"3", "31"}, {"10", "102"}}) {
            api().toShopp(line[0], "1", line[1], token(), device()).execute();
        }
        // Built after the cart is filled, so its cart tab loads all four lines.
        MainUi main = Robolectric.buildActivity(MainUi.class).setup().get();
        click(main, R.id.main_tab3_img);
        // 3 of the 4 lines sit in the first store's list, the only one lines() reads, and the
        // order screen shows 2 stores; selecting all gives ￥190.9.
        NewSubmitOrderUi order = settleAll(main, 3, "￥190.9", 2);
        Activity pay = Shop.next(order, R.id.newsubmit_order_bottom_bnt);
        // 200.90 is again 10 above the cart total.
        assertEquals("PayUi 200.90", pay.getClass().getSimpleName() + " " + pay.getIntent().getStringExtra("all_price"));
    }

    @Test
    public void addressPickerBackGivesTheDefault() throws Exception {
        Shop.logIn(BUYER, "123456");
        Shop.address("钱海");
        Shop.address("孙海");
        List<Map<String, Object>> kept = Shop.server.userList(BUYER, "addresses");
        // The last stored address is made default; the test expects it to be 孙海, the address added
        // last.
        api().setAddressDefault("" + kept.get(kept.size() - 1).get("id"), token(), device()).execute();
        // Both picker modes, ty 1 and 2, must hand back the default address on back.
        for (int ty : new int[]{1, 2}) {
            Intent in = new Intent(RuntimeEnvironment.getApplication(), SeleAddresUi.class).putExtra("ty", ty);
            SeleAddresUi picker = Robolectric.buildActivity(SeleAddresUi.class, in).setup().get();
            // Waits until every stored address is listed.
            Shop.settle(() -> picker.adapter.getItemCount() == kept.size());
            click(picker, R.id.title_back);
            // The address goes back as a map in the result's datas extra.
            assertEquals("孙海", ((Map<?, ?>) shadowOf(picker).getResultIntent().getSerializableExtra("datas")).get("name"));
        }
    }

    /**
     * A fresh API client each call, sent with the token and device the login saved.
     */
    private static BService api() {
        return new SClitent().create(BService.class);
    }

    private static String token() {
        return AppAppliction.until.getString("token", "");
    }

    private static String device() {
        return AppAppliction.until.getString("divice", "");
    }

    /** Adds the goods' first spec to the cart on its detail screen; returns the screen. */
    private static CommodityUi add(String id) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CommodityUi.class).putExtra("comm_id", id);
        CommodityUi ui = Robolectric.buildActivity(CommodityUi.class, in).setup().get();
        // Counted before the add so the wait below can tell when the server has stored the new
        // line; it counts PHONE's cart.
        int lines = Shop.server.userList(PHONE, "cart").size();
        // The spec dialog is opened only after the detail has loaded, shown by a non-empty name.
        Shop.settle(() -> !text(ui, R.id.shop_info_name).isEmpty());
        click(ui, R.id.shop_info_clicks);
        ShadowDialog.getLatestDialog().findViewById(R.id.goods_sele_bnt1).performClick();
        Shop.settle(() -> Shop.server.userList(PHONE, "cart").size() > lines);
        return ui;
    }

    /**
     * Finds the cart tab among the main screen's fragments, or null if it is not among them.
     */
    private static ShoppingFra cart(MainUi main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingFra) {
                return (ShoppingFra) f;
            }
        }
        return null;
    }

    /**
     * Selects all lines on the cart tab once its first store shows count, checks their total
     * and settles them; returns the order's screen once it shows their stores.
     */
    private static NewSubmitOrderUi settleAll(MainUi main, int count, String total, int stores) throws Exception {
        ShoppingFra cart = cart(main);
        Shop.settle(() -> lines(cart).size() == count);
        // The select-all tap makes the bottom bar total every line; the total is checked before
        // settling, so a wrong sum fails here.
        click(main, R.id.shoping_bottom1_click);
        assertEquals(total, cart.shoping_bottom1_count.getText().toString());
        NewSubmitOrderUi order = Shop.next(main, R.id.shoping_bottom1_bnt);
        // The order screen lists one item per store, which is how the store count is checked.
        Shop.settle(() -> order.adapter.getItemCount() == stores);
        return order;
    }

    /** The cart's lines (of its first store), laid out; none while it reloads. */
    private static List<View> lines(ShoppingFra cart) {
        // Lays out the recycler's rows before the lookup.
        Shop.children(cart.list_recycler);
        // findViewById returns the first match in the tree, so this is the first store's line
        // list, or null while it reloads.
        ViewGroup lines = (ViewGroup) cart.list_recycler.findViewById(R.id.fra_shop_item_lv);
        List<View> rows = new ArrayList<>();
        // The null check makes a reload count as zero lines, so waits on a count keep polling.
        for (int i = 0; lines != null && i < lines.getChildCount(); i++) {
            rows.add(lines.getChildAt(i));
        }
        return rows;
    }

    private static View line(ShoppingFra cart, int i) {
        return lines(cart).get(i);
    }

    /** Turns the edit mode on and taps the view of the line. */
    private static void edit(ShoppingFra cart, int i, int id) {
        cart.title_right.performClick();
        // Runs the work posted by the mode change so the tap below lands on the line as laid out
        // in edit mode.
        shadowOf(Looper.getMainLooper()).idle();
        line(cart, i).findViewById(id).performClick();
        // Runs what the tap posts before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the way of delivery on DispatchingActivity; null confirms the one it shows. */
    private static void deliver(NewSubmitOrderUi order, String way) throws Exception {
        // Opens the delivery screen from the order screen and waits for its choices to load.
        DispatchingActivity ways = Shop.next(order, R.id.newsubmit_order_item_kuaidi_come);
        GridView grid = (GridView) ways.findViewById(R.id.dispathching_gv);
        Shop.settle(() -> grid.getAdapter().getCount() > 0);
        // With null nothing is tapped, so the screen confirms the way it already shows as chosen.
        if (way != null) {
            Shop.find(grid, R.id.dispathching_item_tv, way).performClick();
        }
        click(ways, R.id.dispathching_bnt);
        back(order, ways);
    }

    /** Hands the finished screen's result to the order's screen and waits for it to reload. */
    private static void back(NewSubmitOrderUi order, Activity done) throws Exception {
        // The child must be finishing before its result code and data are read.
        Shop.settle(done::isFinishing);
        // The shown list is kept so a reload can be detected by identity, which holds only if the
        // adapter gets a new list object on reload.
        List<Map<String, Object>> shown = order.adapter.getList();
        // Delivers the result under the request code the order screen used when it started the
        // child with done's intent.
        shadowOf(order).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Shop.settle(() -> order.adapter.getList() != shown);
    }
}
