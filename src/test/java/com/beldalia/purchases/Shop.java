package com.beldalia.purchases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldalia.purchases.net.SClitent;
import com.beldalia.purchases.service.BService;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.pay.PayUi;
import com.beldalia.purchases.ui.self.MainSelfFra;
import com.beldalia.purchases.ui.shop.NewSubmitOrderUi;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The replacement shop server for the app's tests: started on 127.0.0.1 unless the setting
 * shop.url already points at one that runs on its own (README). Also the steps the tests take
 * through the app's screens.
 */
public class Shop {
    public static ShopServer server;

    public static void start() throws IOException {
        // A preset shop.url is kept as it is. Only a server started here is stopped by stop().
        if (System.getProperty("shop.url") == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.url", server.url());
        }
    }

    /** The server for a test class: {@code @ClassRule public static final ExternalResource SHOP = Shop.rule();} */
    public static ExternalResource rule() {
        return new ExternalResource() {
            @Override
            protected void before() throws IOException {
                start();
            }

            @Override
            protected void after() {
                Shop.stop();
            }
        };
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
            // Clearing the setting lets the next test class start its own server.
            System.clearProperty("shop.url");
        }
    }

    /** Logs in through LoginActivity, as a buyer does; returns the screen, whose next started
     * activity is where the login went. */
    public static LoginActivity logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_accout)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwsd)).setText(password);
        login.findViewById(R.id.login_bnt).performClick();
        // await returns silently after 10 s, so a login that never completes shows up only in
        // later steps.
        await(() -> AppAppliction.applictions.islogin());
        return login;
    }

    /**
     * Runs the main looper, where Retrofit hands replies back, until done holds (10 s at most).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms is 10 s at most. It returns without failing when done never holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // This runs the main looper's tasks that are due, including replies posted back there.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the activity started last, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so a second open gets the next
        // screen.
        Intent in = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast is unchecked, so a T that doesn't match the started screen fails only at the
        // caller.
        T opened = (T) Robolectric.buildActivity(screen, in).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /** Waits as await does, letting the screens' toasts run out (2 s of the clock a round). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        await(() -> {
            // Two seconds of looper clock per round passes MyToast's 1500 ms SHOW_TIME, so timed
            // toasts close and reach their listeners.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            return done.getAsBoolean();
        });
    }

    /**
     * Clicks the view and opens the screen that the app starts then, after its replies and its
     * toasts; screens started before the click don't count.
     */
    public static <T extends Activity> T next(Activity a, int id) throws Exception {
        return next(a, () -> click(a, id));
    }

    /** As next(activity, id), for another step than a click (typing into a dialog…). */
    public static <T extends Activity> T next(Activity a, Runnable step) throws Exception {
        // Clearing first keeps a screen started before the step from being opened.
        shadowOf(a).clearNextStartedActivities();
        step.run();
        // peek leaves the intent queued, so open() can still take it.
        settle(() -> shadowOf(a).peekNextStartedActivity() != null);
        return open(a);
    }

    /** The text of the last dialog when it is a toast (MyToast), else "". */
    public static String toast() {
        // A dialog without my_toast_tv gives null here and is reported as "".
        TextView tv = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.my_toast_tv);
        return tv == null ? "" : tv.getText().toString();
    }

    /** An address added through the server's Address.addAddress, as the logged-in buyer. */
    public static void address(String name) throws Exception {
        // execute() runs the call on the test thread. The saved token and divice tie the address
        // to the logged-in buyer.
        new SClitent().create(BService.class).addAddress(name, "13900000001", "440000", "440300", "440305", "蛇口渔港",
                "2号码头", "113.919,22.496", AppAppliction.until.getString("token", ""),
                AppAppliction.until.getString("divice", "")).execute();
    }

    /** The order's screen of buying goods 1 (2 of 500g/条) now, as CommodityUi opens it. */
    public static NewSubmitOrderUi buyNow() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NewSubmitOrderUi.class)
                .putExtra("goods_id", "1").putExtra("goods_num", "2").putExtra("sizeattr_id", "11");
        NewSubmitOrderUi order = Robolectric.buildActivity(NewSubmitOrderUi.class, in).setup().get();
        // This waits until the order screen's list holds its one goods row.
        settle(() -> order.adapter.getItemCount() == 1);
        return order;
    }

    /** Places an order of goods 1 to a new address and opens the cashier (PayUi) it leads to. */
    public static PayUi cashier() throws Exception {
        address("王海");
        PayUi pay = next(buyNow(), R.id.newsubmit_order_bottom_bnt);
        // This waits until the cashier's list has its 3 rows.
        settle(() -> pay.adapter.getItemCount() == 3);
        return pay;
    }

    /** Taps 立即支付 and types the pay password into the dialog. */
    public static void pin(PayUi pay, String password) {
        click(pay, R.id.pay_bnt);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pwasd_dailog_eds_pwasd)).setText(password);
    }

    /** Opens the me tab's entry of the name. */
    public static <T extends Activity> T entry(MainUi main, String name) throws Exception {
        click(main, R.id.main_tab4_img);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainSelfFra) {
                // Only the MainSelfFra fragment holds the me tab's list.
                find(((MainSelfFra) f).list_recycler, R.id.main_fra_self_tv, name).performClick();
            }
        }
        return open(main);
    }

    /** The list's rows, laid out on a 480 x 1600 screen. */
    public static List<View> children(ViewGroup list) {
        // Measuring and laying out here makes the rows exist as children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            views.add(list.getChildAt(i));
        }
        return views;
    }

    /** The list's row whose view id shows the text. */
    public static View find(ViewGroup list, int id, String text) {
        for (View row : children(list)) {
            // Rows without the view id, such as header rows, are skipped.
            if (row.findViewById(id) != null && text(row, id).equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
