/*
 * Checks ForgetActivity's code button countdown by handing the screen the result its presenter
 * reports when a code is sent, then advancing Robolectric's main looper second by second.
 */
package com.prisavia.baselib.baselib.baseuntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.ui.login.ForgetActivity;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCounttITimeTest {

    @Test
    public void codeSentCountsDownOnTheButtonThenResets() {
        ForgetActivity ui = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        TextView button = (TextView) ui.findViewById(R.id.forget_get);
        // A second round shows the countdown starts over after it has reset.
        for (int round = 0; round < 2; round++) {
            // what the presenter reports once the code is sent
            ui.start(new ToastBean("", 1, MyToast.Types.OK, null));
            // Runs the posted start, so the button first reads 60 s, disabled and in the counting
            // color.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("60秒后重新获取", button.getText().toString());
            assertFalse(button.isEnabled());
            assertEquals(ContextCompat.getColor(ui, R.color.attr_color), button.getCurrentTextColor());

            // 10 s later it reads 50, one step per second.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
            assertEquals("50秒后重新获取", button.getText().toString());

            // 51 more seconds, 61 in all, pass the 60, so the button resets: enabled again, with
            // the text and color for asking anew.
            shadowOf(Looper.getMainLooper()).idleFor(51, TimeUnit.SECONDS);
            assertEquals("重新获取验证码", button.getText().toString());
            assertTrue(button.isEnabled());
            assertEquals(ContextCompat.getColor(ui, R.color.reds_color), button.getCurrentTextColor());
        }
    }
}
