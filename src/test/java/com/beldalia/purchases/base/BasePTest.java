/*
 * Robolectric tests that feed raw JSON replies into onNext. Status 0 shows the reply's message in
 * the MyToast dialog and leaves the user logged out. Status 1 reaches LoginP's success path, which
 * stores the token and starts MainUi. Status -2 clears the saved user, starts LoginActivity and
 * finishes the current screen, while an already open LoginActivity stays.
 */
package com.beldalia.purchases.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.test.TestActivity;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.login.LoginP;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.until.Units;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BaseP.onNext routes a reply by its status through the presenter's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePTest {

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call sees the
     * next started screen.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void errorShowsTheMessageAndSuccessReachesThePresenter() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginP p = new LoginP(login);

        p.onNext(1, "{\"status\":0,\"message\":\"密码错误\"}", true);
        TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.my_toast_tv);
        assertEquals("密码错误", tv.getText().toString());
        // A failed reply must not count as a login.
        assertFalse(AppAppliction.applictions.islogin());

        // LoginP.onSuccess saves the user and opens the main screen
        p.onNext(1, "{\"status\":1,\"message\":\"\",\"data\":{\"token\":\"t1\",\"company_status\":\"3\","
                + "\"member_type\":\"2\",\"is_set\":\"1\"}}", true);
        assertTrue(AppAppliction.applictions.islogin());
        assertEquals("t1", p.tokens());
        assertEquals(MainUi.class.getName(), nextStarted(login));
    }

    @Test
    public void reloginClearsTheUserAndLeavesOnlyTheLoginScreen() {
        Map<String, Object> user = new HashMap<>();
        user.put("token", "t1");
        // Saves a token first, so the test can show that status -2 empties it.
        Units.saveInfo(user);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestActivity screen = Robolectric.buildActivity(TestActivity.class,
                new Intent().putExtra("sign", "s")).setup().get();

        new BaseP(screen).onNext(1, "{\"status\":-2,\"message\":\"\"}", true);

        assertFalse(AppAppliction.applictions.islogin());
        // A fresh presenter reads the stored token, which proves the clear persisted rather than
        // living in one instance.
        assertEquals("", new BaseP(screen).tokens());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen));
        // Only the screen that got the reply closes; the earlier login screen is left open.
        assertTrue(screen.isFinishing());
        assertFalse(login.isFinishing());
    }
}
