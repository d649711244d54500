/*
 * Logs in, starts MainUi with the intent the login produced, and opens two goods in CommodityUi,
 * tapping favourite on each. That leaves two favourites and two history entries on the server. It
 * then drives CollectUi and BrowHisUi from the me tab's entries, checking their adapters and the
 * server's lists after each step. Finally it resumes MainUi to refresh the unread badge, reads a
 * message type in MessUi and MessItemUi, and resumes once more to see the badge hidden.
 */
package com.beldalia.purchases.ui.collect;

import static com.beldalia.purchases.Shop.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.mess.MessItemUi;
import com.beldalia.purchases.ui.mess.MessUi;
import com.beldalia.purchases.until.Units;

import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab's favourites and browsing history of goods seen in the goods detail: two favourites,
 * a tap opens the goods, one selected and deleted; the goods seen, newest first, cleared. The home
 * tab's messages: a type's messages listed, after which the unread count is 0.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectUiTest {
    private static final String PHONE = "13800138000";

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    private static List<Map<String, Object>> list(String key) {
        return Shop.server.userList(PHONE, key);
    }

    private static void confirm() {
        // Taps OK on the most recently shown dialog, which the delete and clear actions show
        // before they send their request.
        ShadowDialog.getLatestDialog().findViewById(R.id.mytoast_dialog_ok).performClick();
    }

    @Test
    public void favouritesHistoryAndMessages() throws Exception {
        // The login screen's next started activity is MainUi's launch intent, reused so the main
        // screen starts as it would after a login.
        Intent in = shadowOf(Shop.logIn(PHONE, "123456")).getNextStartedActivity();
        ActivityController<MainUi> main = Robolectric.buildActivity(MainUi.class, in).setup();
        for (String id : new String[]{"1", "3"}) {
            CommodityUi goods = Robolectric.buildActivity(CommodityUi.class,
                    new Intent(main.get(), CommodityUi.class).putExtra("comm_id", id)).setup().get();
            // Waits until the goods name has loaded, so the favourite tap acts on loaded goods.
            Shop.await(() -> Shop.text(goods.getWindow().getDecorView(), R.id.shop_info_name).length() > 0);
            click(goods, R.id.shop_info_collects);
        }
        // The favourite requests are asynchronous, so the test waits until the server holds both.
        Shop.await(() -> list("collects").size() == 2);

        CollectUi collect = Shop.entry(main.get(), "收藏");
        Shop.await(() -> collect.adapter.getItemCount() == 2);
        View scallop = Shop.find(collect.list_recycler, R.id.collect_item_name, "大连活扇贝");
        scallop.performClick();
        // Tapping a row opens that goods' detail with its id; the scallops were the second goods
        // favourited, "3".
        assertEquals("3", shadowOf(collect).getNextStartedActivity().getStringExtra("comm_id"));
        click(collect, R.id.title_right);
        // each row ticked until all are, then select-all takes them all off as its look says
        for (String name : new String[]{"大连活扇贝", "舟山冰鲜带鱼"}) {
            Shop.find(collect.list_recycler, R.id.collect_item_name, name).findViewById(R.id.collect_item_stat).performClick();
        }
        click(collect, R.id.colloect_bottom_click);
        assertEquals("", Units.getCollectId(collect.adapter.getList()));
        Shop.find(collect.list_recycler, R.id.collect_item_name, "大连活扇贝").findViewById(R.id.collect_item_stat).performClick();
        // Only the scallops are selected now, so deleting leaves the hairtail as the single
        // favourite.
        click(collect, R.id.colloect_bottom_bnt);
        confirm();
        Shop.await(() -> collect.adapter.getItemCount() == 1);
        Shop.find(collect.list_recycler, R.id.collect_item_name, "舟山冰鲜带鱼");
        assertEquals(1, list("collects").size());

        BrowHisUi history = Shop.entry(main.get(), "足迹");
        Shop.await(() -> history.adapter.getItemCount() == 2);
        // History is newest first, and the scallops were opened last.
        assertEquals("大连活扇贝", history.adapter.getList().get(0).get("title"));
        click(history, R.id.title_right);
        confirm();
        // Clearing history also goes through the confirm dialog, and it empties both the list and
        // the server's browsers.
        Shop.await(() -> history.adapter.getItemCount() == 0);
        assertEquals(0, list("browsers").size());

        // back on the main screen, which asks for the unread count
        main.pause().resume();
        // The badge shows while there are unread messages.
        View badge = main.get().findViewById(R.id.myself_mess_stat);
        Shop.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(main.get(), R.id.main_tab1_img);
        MessUi mess = Shop.next(main.get(), R.id.fr_main_right);
        Shop.await(() -> mess.adapter.getItemCount() == 3);
        View system = Shop.find(mess.list_recycler, R.id.mess_item_title, "系统消息");
        // The system message type shows its latest message and a visible unread mark.
        assertEquals("春节发货安排 " + View.VISIBLE, Shop.text(system, R.id.mess_item_mess) + " "
                + system.findViewById(R.id.mess_item_stat).getVisibility());
        system.performClick();
        MessItemUi items = Shop.open(mess);
        Shop.await(() -> items.adapter.getItemCount() == 2);
        Shop.find(items.list_recycler, R.id.mess_event_item_title, "开渔节特价");
        // Resuming after the messages have been read asks for the count again, and with none
        // unread the badge becomes INVISIBLE.
        main.pause().resume();
        Shop.await(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
