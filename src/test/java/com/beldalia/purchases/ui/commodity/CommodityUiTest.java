/*
 * Opens CommodityUi as the home tab does and waits for its datas to load. It then checks the view
 * texts, the server's browsers, collects and cart lists, and the activities started. pick drives
 * the spec dialog by checking a radio button by id, tapping plus to reach the amount and then
 * tapping the chosen button. It relies on the dialog giving its spec buttons the ids 1, 2, 3 in
 * order, which the findViewById(2) below also uses. The visitor test does not log in and expects
 * buying and favouriting to start LoginActivity.
 */
package com.beldalia.purchases.ui.commodity;

import static com.beldalia.purchases.Shop.click;
import static com.beldalia.purchases.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.dialog.ShareDialog;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.shop.NewSubmitOrderUi;
import com.beldalia.purchases.until.Units;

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
 * The goods detail (CommodityUi) of a goods tapped on the home tab: its info and specs, the
 * share sheet shown again after a cancel, the favourite on and off, a spec and amount added to
 * the cart, buy now to the order's screen; a spec out of stock; a visitor sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityUiTest {
    private static final String PHONE = "13800138000";

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    /** Opens the goods as the home tab does (its "comm_id"), once its info is in. */
    private static CommodityUi open(String id) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CommodityUi.class).putExtra("comm_id", id);
        CommodityUi ui = Robolectric.buildActivity(CommodityUi.class, in).setup().get();
        // datas is set once the info reply has been handled, which is when the views are filled.
        Shop.await(() -> ui.datas != null);
        return ui;
    }

    private static List<Map<String, Object>> list(String key) {
        return Shop.server.userList(PHONE, key);
    }

    /** Opens the specs dialog, picks the spec (from 1) and the amount, then taps the button. */
    private static Dialog pick(CommodityUi ui, int spec, int amount, int button) {
        click(ui, R.id.shop_info_clicks);
        Dialog d = ShadowDialog.getLatestDialog();
        ((RadioGroup) d.findViewById(R.id.goods_sele_attrs)).check(spec);
        // The amount starts at 1, so amount 3 takes two plus taps.
        for (int i = 1; i < amount; i++) {
            d.findViewById(R.id.goods_sele_plus).performClick();
        }
        d.findViewById(button).performClick();
        return d;
    }

    private static String started(Activity a) {
        // getNextStartedActivity removes the intent from the queue, so the second call in the
        // visitor test sees only the favourite's intent.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void infoFavouriteCartAndBuyNow() throws Exception {
        Shop.logIn(PHONE, "123456");
        CommodityUi ui = open("1");
        assertEquals("舟山冰鲜带鱼 ￥38.00 规格", text(ui, R.id.shop_info_name) + " " + text(ui, R.id.shop_info_price)
                + " " + text(ui, R.id.shop_info_clicks_tv));
        // Viewing the goods puts it into the browsing history on the server.
        assertEquals("1", list("browsers").get(0).get("id"));
        // the first picture comes from the server: its goods placeholder, 200 px wide
        ViewGroup pager = (ViewGroup) ((ViewGroup) ui.findViewById(R.id.banner)).getChildAt(0);
        Shop.await(() -> !Shop.children(pager).isEmpty() && ((ImageView) pager.getChildAt(0)).getDrawable().getIntrinsicWidth() == 200);
        assertEquals(200, ((ImageView) pager.getChildAt(0)).getDrawable().getIntrinsicWidth());
        // the share sheet, cancelled, shows again
        ShareDialog share = new ShareDialog(ui, ui).setShareMedia(Units.getShareItemList()).builder();
        share.show();
        // Cancelling must not stop the same ShareDialog from being shown again.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_cancel).performClick();
        share.show();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(ui, R.id.shop_info_collects);
        // The collect map is updated in place when the favourite toggles, so its status can be
        // polled.
        Map<String, Object> collect = (Map<String, Object>) ui.datas.get("collect");
        Shop.settle(() -> "1".equals(collect.get("status")));
        assertEquals("1", list("collects").get(0).get("goods_id"));
        click(ui, R.id.shop_info_collects);
        Shop.settle(() -> "0".equals(collect.get("status")));
        assertEquals(0, list("collects").size());

        // The first button adds to the cart; three of the second spec are added, and the count on
        // the goods screen shows it.
        Dialog specs = pick(ui, 2, 3, R.id.goods_sele_bnt1);
        assertEquals("5kg/箱", ((TextView) specs.findViewById(2)).getText().toString());
        Shop.settle(() -> "3".equals(text(ui, R.id.shop_info_count)));
        Map<String, Object> line = list("cart").get(0);
        // The cart line holds goods 1, the server's attr id for the second spec, and the amount 3.
        assertEquals("1 12 3", line.get("goods_id") + " " + line.get("attr_id") + " " + line.get("amount"));

        // The second button is buy now: the goods screen finishes and NewSubmitOrderUi opens with
        // one line for the first spec.
        pick(ui, 1, 2, R.id.goods_sele_bnt2);
        Shop.await(ui::isFinishing);
        NewSubmitOrderUi order = Shop.open(ui);
        Shop.settle(() -> order.adapter.getItemCount() == 1);
        assertEquals("舟山冰鲜带鱼 x2 ￥86.00", text(order, R.id.newsubmit_order_item_item_name) + " "
                + text(order, R.id.newsubmit_order_item_item_count) + " " + text(order, R.id.newsubmit_order_bottom_price));
    }

    @Test
    public void specOutOfStockStaysOutOfTheCart() throws Exception {
        Shop.logIn(PHONE, "123456");
        CommodityUi ui = open("2");
        // The cart is saved as text so the refusal can be shown to leave it unchanged.
        String cart = "" + list("cart");
        // The third spec of goods 2 is out of stock, so adding it is refused with a toast.
        pick(ui, 3, 1, R.id.goods_sele_bnt1);
        Shop.await(() -> "库存不足".equals(Shop.toast()));
        assertEquals("库存不足", Shop.toast());
        assertEquals(cart, "" + list("cart"));
    }

    @Test
    public void visitorLogsInFirst() throws Exception {
        CommodityUi ui = open("1");
        // Without a login, adding to the cart starts LoginActivity straight away.
        pick(ui, 1, 1, R.id.goods_sele_bnt1);
        assertEquals(LoginActivity.class.getName(), started(ui));
        click(ui, R.id.shop_info_collects);
        // The favourite tap reaches the login only after a moment, so the test waits for a started
        // activity.
        Shop.await(() -> shadowOf(ui).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(ui));
    }
}
