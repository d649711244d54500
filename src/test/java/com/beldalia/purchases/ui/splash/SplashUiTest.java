package com.beldalia.purchases.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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

/**
 * The start: the launcher SplashUi checks the version and after its 5 s goes to the guide on the
 * first run, then to the login while nobody is logged in, then to the main screen for a logged-in
 * approved buyer. Prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUiTest {

    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    private static Activity start() throws Exception {
        SplashUi splash = Robolectric.buildActivity(SplashUi.class).setup().get();
        Shop.await(() -> !"3".equals(AppAppliction.applictions.down_type));
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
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

        assertEquals(LoginActivity.class, start().getClass());

        Shop.logIn("13800138000", "123456");

        assertEquals(MainUi.class, start().getClass());
    }
}
