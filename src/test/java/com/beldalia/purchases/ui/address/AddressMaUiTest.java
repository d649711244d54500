/*
 * Adds, edits, sets a default for and deletes addresses through the real screens, using the shared
 * shop as a class rule. Robolectric does not hand activity results back by itself. So fill opens
 * the region picker and the place search from New_EditAdUi, then back passes each one's result to
 * the form using the intent that started it. save taps save, waits for the form to finish, then
 * pauses and resumes the list so it loads again. agree waits until the rows, rendered as text by
 * rows, equal the same text built from the server's address maps by server. The tests then read
 * those maps (first, second) again after later steps to see the changes.
 */
package com.beldalia.purchases.ui.address;

import static com.beldalia.purchases.Shop.children;
import static com.beldalia.purchases.Shop.click;
import static com.beldalia.purchases.Shop.find;
import static com.beldalia.purchases.Shop.open;
import static com.beldalia.purchases.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.prisavia.baselib.baselib.searcherview.SortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The me tab's addresses (AddressMaUi): two added on New_EditAdUi, each with its region picked in
 * FiterAddressUi and its place found by NewDetilAddressActiivty's search, one edited, the second
 * made the default, the first deleted; after each step the list shows what the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressMaUiTest {
    private static final String PHONE = "13800138000";

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    @Test
    public void addEditMakeDefaultDelete() throws Exception {
        Shop.logIn(PHONE, "123456");
        ActivityController<AddressMaUi> list = Robolectric.buildActivity(AddressMaUi.class).setup();
        AddressMaUi ui = list.get();

        click(ui, R.id.ma_address_bnt);
        New_EditAdUi form = open(ui);
        click(form, R.id.new_address_bnt);
        // An empty form is refused on save before any request is made, starting with the
        // receiver's name.
        assertEquals("请填写收货人姓名", Shop.toast());
        fill(form, "李渔", "13900000001", "南山区", "蛇口", "蛇口渔港", "2号码头");
        save(form, list);
        Map<String, Object> first = Shop.server.userList(PHONE, "addresses").get(0);
        // The region comes from the three picker levels, point_address and point from the place
        // chosen in the search, and detail_address from the typed text.
        assertEquals("广东省深圳市南山区蛇口渔港2号码头 113.919,22.496", "" + first.get("province_name")
                + first.get("city_name") + first.get("area_name") + first.get("point_address")
                + first.get("detail_address") + " " + first.get("point"));

        click(ui, R.id.ma_address_bnt);
        form = open(ui);
        fill(form, "张海", "13900000002", "福田区", "会展", "深圳会展中心", "");
        save(form, list);

        // Rows are found by their name text, and the edit button opens the form filled with that
        // address.
        row(ui, "李渔").findViewById(R.id.ma_address_edit).performClick();
        form = open(ui);
        ((EditText) form.findViewById(R.id.new_address_name)).setText("李渔仓");
        save(form, list);
        // Editing updates the server's existing map in place, so the map read earlier shows the
        // new name.
        assertEquals("李渔仓", first.get("name"));

        Map<String, Object> second = Shop.server.userList(PHONE, "addresses").get(1);
        row(ui, "张海").findViewById(R.id.ma_address_default).performClick();
        // Setting the second address as default clears the flag on the first, as the next
        // assertion checks.
        agree(ui, () -> "1".equals(second.get("is_default")));
        assertEquals("0", first.get("is_default"));

        row(ui, "李渔仓").findViewById(R.id.ma_address_delete).performClick();
        // After the delete, only the second address remains on the server and in the list.
        agree(ui, () -> Shop.server.userList(PHONE, "addresses").size() == 1);
        assertEquals(second, Shop.server.userList(PHONE, "addresses").get(0));
    }

    /** Hands the finished screen's result back to the form that started it with the intent. */
    private static void back(New_EditAdUi form, Intent in, Activity done) {
        // Uses the same intent the form started, so the form can match the result to its request
        // as it would with startActivityForResult.
        shadowOf(form).receiveResult(in, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Name and phone, the region 广东省 深圳市 district, then the place found by the keyword. */
    private static void fill(New_EditAdUi form, String name, String tel, String district, String keyword,
                             String place, String detail) throws Exception {
        ((EditText) form.findViewById(R.id.new_address_name)).setText(name);
        ((EditText) form.findViewById(R.id.new_address_tel)).setText(tel);
        click(form, R.id.new_address_address);
        // peek leaves the intent queued, so open can still take it; the intent is kept because
        // back needs it to deliver the result.
        Intent in = shadowOf(form).peekNextStartedActivity();
        FiterAddressUi regions = open(form);
        ListView lv = (ListView) regions.findViewById(R.id.filter_address_lv);
        for (String region : new String[]{"广东省", "深圳市", district}) {
            // Each tap loads the next level after a request, so the test waits until the wanted
            // name appears.
            Shop.await(() -> position(lv, region) >= 0);
            int p = position(lv, region);
            lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
        }
        back(form, in, regions);

        click(form, R.id.new_address_address_detail);
        in = shadowOf(form).peekNextStartedActivity();
        NewDetilAddressActiivty search = open(form);
        ((EditText) search.findViewById(R.id.newdetail_address_input)).setText(keyword);
        // Runs the main looper's pending work, so the results for the keyword are in the list
        // before the place is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        find(search.list_recycler, R.id.newdetail_address_item_name, place).performClick();
        ((EditText) search.findViewById(R.id.newdetail_address_detail)).setText(detail);
        click(search, R.id.newdetail_address_bnt);
        back(form, in, search);
    }

    /**
     * A linear scan of the adapter's SortModel names that returns -1 when the name is absent; the
     * await above keeps waiting until it is found.
     */
    private static int position(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((SortModel) lv.getAdapter().getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Saves: the form closes after its message, the list reloads on return. */
    private static void save(New_EditAdUi form, ActivityController<AddressMaUi> list) throws Exception {
        click(form, R.id.new_address_bnt);
        Shop.settle(form::isFinishing);
        // Pausing and resuming stands in for returning from the finished form, which is when the
        // list loads again.
        list.pause().resume();
        // With an always-true condition, this only waits until the reloaded rows match the server.
        agree(list.get(), () -> true);
    }

    /**
     * Waits until the server's addresses have changed (changed holds) and the rows show them: name,
     * address and default mark.
     */
    private static void agree(AddressMaUi ui, BooleanSupplier changed) throws Exception {
        // changed must also hold, so rows that still match the server's old state are not accepted
        // before the request has landed.
        Shop.settle(() -> changed.getAsBoolean() && rows(ui).equals(server()));
        assertEquals(server(), rows(ui));
    }

    private static List<String> server() {
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> a : Shop.server.userList(PHONE, "addresses")) {
            // The same text a row shows: name, then province to detail joined without spaces, then
            // "默认地址" for the default address and "设为默认" for the others.
            lines.add(a.get("name") + " " + a.get("province_name") + a.get("city_name") + a.get("area_name")
                    + a.get("point_address") + a.get("detail_address")
                    + ("1".equals(a.get("is_default")) ? " 默认地址" : " 设为默认"));
        }
        return lines;
    }

    private static List<String> rows(AddressMaUi ui) {
        List<String> lines = new ArrayList<>();
        for (View row : children(ui.list_recycler)) {
            // Children without a name view are not address rows and are skipped.
            if (row.findViewById(R.id.ma_address_name) != null) {
                lines.add(text(row, R.id.ma_address_name) + " " + text(row, R.id.ma_address_address) + " "
                        + text(row, R.id.ma_address_default_tv));
            }
        }
        return lines;
    }

    private static View row(AddressMaUi ui, String name) {
        return find(ui.list_recycler, R.id.ma_address_name, name);
    }
}
