/*
 * Checks each account-safety change end to end through the app's screens against one shop started
 * for the whole class; each test uses its own phone, so the two tests do not collide. safety logs
 * in and taps from SettingUi into AccountSafeUi. code waits until the server has recorded an SMS
 * code for the phone, types it and goes to the next screen. Each test keeps the user map fetched
 * before the change and expects that same map to show the new values afterwards; for the phone
 * change, it expects the map to be keyed under the new number.
 */
package com.beldalia.purchases.ui.account;

import static com.beldalia.purchases.Shop.click;
import static com.beldalia.purchases.Shop.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.ui.setting.SettingUi;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Account safety, from the settings: the pay password and the login password changed with the
 * SMS code sent to the buyer's phone (InputCodeActivity), and the bound phone changed in two steps
 * (Ed_PhOneUi, Ed_PhTwoUi), where a wrong code is refused first; the server keeps each change.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeUiTest {

    @BeforeClass
    public static void startShop() throws Exception {
        Shop.start();
    }

    @AfterClass
    public static void stopShop() {
        Shop.stop();
    }

    /** Logs in and opens account safety from the settings. */
    private static AccountSafeUi safety(String phone) throws Exception {
        Shop.logIn(phone, "123456");
        SettingUi setting = Robolectric.buildActivity(SettingUi.class).setup().get();
        click(setting, R.id.setting_leaner1);
        AccountSafeUi safety = open(setting);
        // The bind label is filled in only after setup, so the test waits for it before checking
        // it.
        Shop.await(() -> safety.accountsafe_linear2_tv.getText().toString().equals("已绑定"));
        assertEquals("已绑定", safety.accountsafe_linear2_tv.getText().toString());
        return safety;
    }

    /** Types the code last sent to the phone and goes on when the toast closes. */
    private static <T extends Activity> T code(Activity screen, String phone, int field, int button) throws Exception {
        // The code exists only once the send request has reached the server, so reading it earlier
        // would give null.
        Shop.await(() -> Shop.server.smsCode(phone) != null);
        ((TextView) screen.findViewById(field)).setText(Shop.server.smsCode(phone));
        return Shop.next(screen, button);
    }

    @Test
    public void payPasswordThenLoginPassword() throws Exception {
        String phone = "13800138000";
        Map<String, Object> user = Shop.server.user(phone);
        AccountSafeUi safety = safety(phone);

        click(safety, R.id.accountsafe_leaner3);
        // The pay-password change passes through InputCodeActivity first; the code screen then
        // leads on to the pay-password screen.
        Activity pay = code(open(safety), phone, R.id.inputcode_code, R.id.inputcode_bnt);
        for (int i = 0; i < 2; i++) {
            ((TextView) pay.findViewById(R.id.setting_paypwsd_code)).setText("246810");
        }
        // After saving, the app returns to AccountSafeUi instead of staying on the pay-password
        // screen.
        assertEquals(AccountSafeUi.class, Shop.next(pay, R.id.setting_paypwsd_bnt).getClass());
        assertEquals("246810", user.get("pay_password"));

        click(safety, R.id.accountsafe_leaner1);
        // The login-password change uses the same code screen, this time reached from
        // accountsafe_leaner1.
        Activity password = code(open(safety), phone, R.id.inputcode_code, R.id.inputcode_bnt);
        ((EditText) password.findViewById(R.id.settingpwsd_pwsd)).setText("abc12345");
        Shop.next(password, R.id.settingpwsd_bnt);
        assertEquals("abc12345", user.get("password"));
    }

    @Test
    public void phoneChangeRefusesWrongCode() throws Exception {
        String phone = "13800138002";
        Map<String, Object> user = Shop.server.user(phone);
        AccountSafeUi safety = safety(phone);
        click(safety, R.id.accountsafe_leaner2);
        Activity old = open(safety);
        click(old, R.id.edit_phoneone_down);
        Shop.await(() -> Shop.server.smsCode(phone) != null);
        // Adds 1 modulo 10000 and pads to four digits, so the result always differs from the sent
        // code and keeps its length: "0420" gives "0421" and "9999" gives "0000".
        String wrong = String.format("%04d", (Integer.parseInt(Shop.server.smsCode(phone)) + 1) % 10000);
        ((TextView) old.findViewById(R.id.edit_phoneone_code)).setText(wrong);
        click(old, R.id.edit_phoneone_bnt);
        Shop.await(() -> Shop.toast().equals("验证码错误"));
        assertEquals("验证码错误", Shop.toast());

        // After the refusal, the correct code is still accepted on the same screen and leads to
        // Ed_PhTwoUi.
        Activity next = code(old, phone, R.id.edit_phoneone_code, R.id.edit_phoneone_bnt);
        ((EditText) next.findViewById(R.id.edit_phonetwo_num)).setText("13900001111");
        click(next, R.id.edit_phonetwo_down);
        // The second step sends a fresh code to the new number, which must be typed to confirm the
        // change.
        code(next, "13900001111", R.id.edit_phonetwo_code, R.id.edit_phonetwo_bnt);
        // The same account now sits under the new number, and the old number no longer finds a
        // user.
        assertEquals(user, Shop.server.user("13900001111"));
        assertNull(Shop.server.user(phone));
    }
}
