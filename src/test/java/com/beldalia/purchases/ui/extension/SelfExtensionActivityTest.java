/*
 * Drives the credit screens through one flow against the shop's test server. It logs in, pays a
 * new order by credit in the cashier, then reads the credit summary, the bill list with its date
 * pickers, one bill's detail and the repayment records. Two helpers serve the test. pick walks the
 * date dialog's view tree with views to find the wheels and the 确定 button. rows joins the text a
 * view shows across the list's rows once the adapter has the expected count. The steps depend on
 * each other: the credit payment creates the order that the first bill row names.
 */
package com.beldalia.purchases.ui.extension;

import static com.beldalia.purchases.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.order.OrderInfoUi;
import com.beldalia.purchases.ui.pay.PayUi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab's credit after a credit payment made in PayUi: the figures the server keeps, the new
 * bill in the bill list's first span (yesterday and today), the bills of a picked month, one bill
 * with its order, a start picked after the end refused, and the repayment records.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfExtensionActivityTest {
    /**
     * The account that logs in; the assertions read its user map and order list on the server.
     */
    private static final String PHONE = "13800138000";

    /**
     * As a class rule, its before and after steps run once around all tests in the class, not
     * around each test.
     */
    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    /** The view and all views under it. */
    private static List<View> views(View v) {
        List<View> all = new ArrayList<>();
        all.add(v);
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once
        // and the cast runs only on groups. Parents come before their subtrees.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return all;
    }

    /** Taps the date tab, turns the picker's year, month and day wheels to the day and submits. */
    private static void pick(BillListActivity bills, int tab, int... day) {
        Shop.click(bills, tab);
        // wheel indexes day, so the pickers must appear in tree order as year, month and day. A
        // fourth NumberPicker would run past the array and throw.
        int wheel = 0;
        View submit = null;
        // The picker sits in the latest dialog, which is the one the tab click just opened.
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(day[wheel++]);
            } else if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                submit = v;
            }
        }
        // If no view reads 确定, submit stays null and this line throws, failing the test.
        submit.performClick();
    }

    /** What the view id shows in the list's rows, once it has count rows. */
    private static String rows(BaseListUi list, int id, int count) throws InterruptedException {
        // The count condition comes first, so the texts read below belong to the reply that filled
        // the list and not to an earlier state.
        Shop.settle(() -> list.adapter.getItemCount() == count);
        StringBuilder s = new StringBuilder();
        for (View row : Shop.children(list.list_recycler)) {
            // Children without the id add nothing, so only item rows contribute text.
            if (row.findViewById(id) != null) {
                s.append(text(row, id)).append(' ');
            }
        }
        // Each text is followed by a space and trim drops the last one, so a single row yields its
        // text alone, as the assertions expect.
        return s.toString().trim();
    }

    @Test
    public void creditBillsOfAMonthBillWithItsOrderAndRecords() throws Exception {
        MainUi main = Shop.open(Shop.logIn(PHONE, "123456"));
        PayUi pay = Shop.cashier();
        // The right pay password is entered inside Shop.next. Only the payment matters here, so
        // the screen it returns is unused.
        Shop.next(pay, () -> Shop.pin(pay, "123456"));
        Map<String, Object> user = Shop.server.user(PHONE);
        // The first order in the server's list is the one just paid, which the first bill row
        // names below.
        Map<String, Object> order = Shop.server.userList(PHONE, "orders").get(0);

        SelfExtensionActivity credit = Shop.entry(main, "授信");
        View screen = credit.getWindow().getDecorView();
        // The combined assertion runs only after the current credit matches the server, so it does
        // not read the layout's initial text.
        Shop.settle(() -> text(screen, R.id.self_extension_current).equals("￥" + user.get("credit_normal")));
        // Fields are joined by spaces in screen order: total, current, used, the field showing
        // credit_limit, the settlement-day notice and the next settlement date.
        assertEquals("￥50000.00 ￥" + user.get("credit_normal") + " ￥" + user.get("credit_used") + " ￥" + user.get("credit_limit")
                        + " 结算日 每月10号 下一个结算日 2027-01-10",
                text(screen, R.id.self_extension_total) + " " + text(screen, R.id.self_extension_current) + " "
                        + text(screen, R.id.self_extension_used) + " " + text(screen, R.id.self_extension_not) + " "
                        + text(screen, R.id.self_extension_toast) + " " + text(screen, R.id.self_extension_time));

        BillListActivity bills = Shop.next(credit, R.id.self_extension_tab1);
        // The default span lists one row, the bill of the order paid above.
        assertEquals("订单号：" + order.get("order_no"), rows(bills, R.id.recordslist_item_date, 1));
        // The start moves to 2026-11-01 while the end stays at today. The list grows to three
        // bills; only the count is checked.
        pick(bills, R.id.billlist_tab1, 2026, 11, 1);
        rows(bills, R.id.recordslist_item_date, 3);
        // Moving the end to 2026-11-30 narrows the span to November's single bill.
        pick(bills, R.id.billlist_tab2, 2026, 11, 30);
        assertEquals("订单号：202611210900002", rows(bills, R.id.recordslist_item_date, 1));
        // A start of 2026-12-01 falls after the November 30 end. It is refused with a toast, and
        // the start label keeps 2026-11-01.
        pick(bills, R.id.billlist_tab1, 2026, 12, 1);
        assertEquals("请重新选择 2026-11-01", Shop.toast() + " " + text(bills.getWindow().getDecorView(), R.id.billlist_time1));

        // The row is found by its text, so the click hits the November bill wherever it sits in
        // the list.
        View row = Shop.find(bills.list_recycler, R.id.recordslist_item_date, "订单号：202611210900002");
        BillInfoActivity bill = Shop.next(bills, row::performClick);
        View info = bill.getWindow().getDecorView();
        Shop.settle(() -> text(info, R.id.billinfo_order_num).equals("订单号  202611210900002"));
        assertEquals("￥88.00 贝类 大连活扇贝", text(info, R.id.billinfo_total) + " "
                + text(info, R.id.billinfo_goodstype) + " " + text(info, R.id.billinfo_goodsname));
        Shop.click(bill, R.id.billinfo_look);
        // The look button's intent is read back rather than launched, and it carries the order id
        // as a string extra.
        Intent in = shadowOf(bill).getNextStartedActivity();
        assertEquals(OrderInfoUi.class.getName() + " 2", in.getComponent().getClassName() + " " + in.getStringExtra("id"));

        // The records open from the credit screen, which stays alive under the bill screens. Their
        // one row shows the amount of the bill.
        RecordsListActivity records = Shop.next(credit, R.id.self_extension_tab2);
        assertEquals("￥88.00", rows(records, R.id.recordslist_item_price, 1));
    }
}
