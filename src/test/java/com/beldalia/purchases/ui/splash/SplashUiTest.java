package com.beldalia.purchases.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.main.MainUi;

import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher SplashUi checks the version and after its 5 s goes to the guide on the
 * first run, then to the login while nobody is logged in, then to the main screen for a logged-in
 * approved buyer. Prints the screen it reached. The guide, made anew by the system, still shows its
 * pictures and goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUiTest {

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    private static Activity start() throws Exception {
        SplashUi splash = Robolectric.buildActivity(SplashUi.class).setup().get();
        // Wait until down_type is no longer "3"; the version check's reply sets it, and the first
        // test expects "1".
        Shop.await(() -> !"3".equals(AppAppliction.applictions.down_type));
        // Runs the splash's 5 s delay on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // Only the started intent is read here; the screen it names is built below and returned.
        String reached = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        System.out.println("SplashUi reached " + reached);
        // the screen reached opens
        Activity opened = Robolectric.buildActivity(Class.forName(reached).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    @Test
    public void startGoesToGuideThenLoginThenMain() throws Exception {
        Activity guide = start();
        assertEquals(FirstShowUi.class, guide.getClass());
        // the guide's first page shows its picture, loaded through Glide from the mipmaps
        ImageView picture = (ImageView) guide.findViewById(R.id.load_bg_img);
        Shop.await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        // the server's version 1.0.1 is newer than the manifest's 1.0.0
        assertEquals("1", AppAppliction.applictions.down_type);

        // The second start skips the guide because the first start already showed it; nobody is
        // logged in yet, so it goes to the login.
        assertEquals(LoginActivity.class, start().getClass());

        Shop.logIn("13800138000", "123456");
        // the login keeps the phone for the next login, not the password
        assertEquals("13800138000", AppAppliction.until.getString("phone", ""));
        // The password is never kept: its saved value is empty.
        assertEquals("", AppAppliction.until.getString("pass", ""));

        assertEquals(MainUi.class, start().getClass());
    }

    @Test
    public void recreatedGuideShowsItsPicturesAndGoesOn() throws Exception {
        ActivityController<FirstShowUi> controller = Robolectric.buildActivity(FirstShowUi.class).setup();
        // the system makes the guide anew, as on a rotation; its pages come back from the saved state
        FirstShowUi guide = controller.recreate().get();
        ImageView picture = (ImageView) guide.findViewById(R.id.load_bg_img);
        Shop.await(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        // Pages to item 2 without animation; the loop below taps the enter button only on the
        // fragment whose position is 1.
        guide.viewpager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstShowFra && ((FirstShowFra) f).position == 1) {
                ((FirstShowFra) f).mEnterBtn.performClick();
            }
        }
        // Nobody is logged in in this test, so enter finishes the guide and opens the login.
        assertTrue(guide.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
