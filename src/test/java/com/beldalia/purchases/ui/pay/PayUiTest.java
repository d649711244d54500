/*
 * Exercises the cashier screen for orders placed by Shop.cashier, checking both the screens it
 * leads to and the records on the test server. The credit test runs in order. A wrong pay password
 * leaves the order at status 1. The right one marks it paid, takes the order total off
 * credit_normal and adds a bill. A third attempt on the same order reaches the failure screen. The
 * other tests check that Alipay and WeChat leave the order unpaid and that a pay password set
 * after logging in is stored.
 */
package com.beldalia.purchases.ui.pay;

import static com.beldalia.purchases.Shop.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.order.OrderUi;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The cashier (PayUi) for an order placed through NewSubmitOrderUi: credit pay with the pay
 * password (PwasdEDDialog), refused with a wrong one; Alipay and WeChat, which pay nothing here;
 * the first pay password, set after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUiTest {
    private static final String PHONE = "13800138000";

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    /** Logs in and opens the cashier of a new order (Shop.cashier). */
    private static PayUi cashier() throws Exception {
        Shop.logIn(PHONE, "123456");
        return Shop.cashier();
    }

    @Test
    public void creditPaysWithThePayPassword() throws Exception {
        PayUi pay = cashier();
        // The order being paid is the first in the account's server list.
        Map<String, Object> order = Shop.server.userList(PHONE, "orders").get(0);
        Shop.pin(pay, "654321");
        Shop.settle(() -> "支付密码错误".equals(Shop.toast()));
        // Status 1 is the unpaid status, unchanged by the refused password.
        assertEquals("支付密码错误 1", Shop.toast() + " " + order.get("status"));

        PayResultUi result = Shop.next(pay, () -> Shop.pin(pay, "123456"));
        assertEquals("支付成功", text(result, R.id.check_ok_mess));
        Map<String, Object> user = Shop.server.user(PHONE);
        // The total comes from the cashier intent's all_price. The expected credit is therefore
        // 49914.00 minus whatever the order cost.
        String total = pay.getIntent().getStringExtra("all_price");
        assertEquals("2 授信支付 " + new BigDecimal("49914.00").subtract(new BigDecimal(total)),
                order.get("status") + " " + order.get("pay_type") + " " + user.get("credit_normal"));
        Map<String, Object> bill = Shop.server.userList(PHONE, "bills").get(0);
        // The new bill links the paid order's id with its total.
        assertEquals(order.get("id") + " " + total, bill.get("order_id") + " " + bill.get("order_price"));
        // The result screen's button leads to the order list, and its back button leads to the
        // main screen.
        assertEquals(OrderUi.class, Shop.next(result, R.id.pay_result_bnt).getClass());
        assertEquals(MainUi.class, Shop.next(result, R.id.title_back).getClass());

        // the paid order again: the failure screen
        FailureActivity failure = Shop.next(pay, () -> Shop.pin(pay, "123456"));
        assertEquals("该订单已支付", text(failure, R.id.fail_content));
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        PayUi pay = cashier();
        Shop.find(pay.list_recycler, R.id.pay_item_name, "支付宝支付").performClick();
        PayResultUi result = Shop.next(pay, R.id.pay_bnt);
        assertEquals("支付失败", text(result, R.id.check_ok_mess));

        Shop.find(pay.list_recycler, R.id.pay_item_name, "微信支付").performClick();
        Shop.click(pay, R.id.pay_bnt);
        Shop.settle(() -> "不能支付".equals(Shop.toast()));
        // Status 1 shows that the WeChat attempt paid nothing.
        assertEquals("不能支付 1", Shop.toast() + " " + Shop.server.userList(PHONE, "orders").get(0).get("status"));
    }

    @Test
    public void firstPayPasswordAfterLogIn() throws Exception {
        Activity setting = Shop.open(Shop.logIn("13800138003", "123456"));
        for (int i = 0; i < 2; i++) {
            ((TextView) setting.findViewById(R.id.setting_paypwsd_code)).setText("135790");
        }
        assertEquals(MainUi.class, Shop.next(setting, R.id.setting_paypwsd_bnt).getClass());
        // The server's user map holds the new password once the submit leads on to the main
        // screen.
        assertEquals("135790", Shop.server.user("13800138003").get("pay_password"));
    }
}
