/*
 * Runs real activities under Robolectric against the setup of the class rule and checks both what
 * the screens show and what the server then holds. The first test walks one logged-in session
 * through settings in order: version dialog and install intent, about, feedback, and logout last,
 * because logout clears the login the earlier steps need. The second test builds each display-only
 * screen directly with Robolectric.buildActivity, some with an intent extra, and logs in again
 * only for the chat entry at its end.
 */
package com.beldalia.purchases.ui.setting;

import static com.beldalia.purchases.Shop.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.Shop;
import com.beldalia.purchases.test.TestActivity;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.login.RegisterActivity;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.me_back.MessBackUi;
import com.beldalia.purchases.ui.web.MainWebUi;

import java.io.File;
import java.net.URL;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The me tab's settings: the version row offers the server's newer version, whose package comes
 * from the server and goes to the installer; about; the feedback reaches the server; log out goes
 * back to the login with the saved login cleared. Then the screens that show what they are given:
 * the version page, the agreement, the web page, the test screen and the me tab's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingUiTest {
    /**
     * Both tests log in with this phone, and the server lookups of advices and token are keyed by
     * it.
     */
    private static final String PHONE = "13800138000";

    /**
     * As a class rule, whatever Shop.rule sets up starts once before the first test and ends after
     * the last, so both tests share it.
     */
    @ClassRule
    public static final ExternalResource SHOP = Shop.rule();

    /**
     * Reads view id from the most recent dialog only, so it must be called right after the action
     * that opens the dialog in question.
     */
    private static String dialogText(int id) {
        return Shop.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    @Test
    public void versionDownloadFeedbackAndLogout() throws Exception {
        // Reaches SettingUi from the screen the login leads to, through its entry labelled 设置.
        SettingUi setting = Shop.entry(Shop.open(Shop.logIn(PHONE, "123456")), "设置");
        View stat = setting.findViewById(R.id.setting_linear4_stat);
        // The version row is tapped only once its marker shows, which the test takes as the sign
        // that the newer version is known.
        Shop.await(() -> stat.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, stat.getVisibility());

        // Empties Robolectric's queue of started intents so the one peeked below can only be the
        // one started after the dialog's OK.
        shadowOf(setting).clearNextStartedActivities();
        click(setting, R.id.setting_linear4);
        // The dialog shows the newer version's notes, one item per line.
        assertEquals("1.新增授信还款记录\n2.修复已知问题", dialogText(R.id.updata_dialog_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.updata_dialog_ok).performClick();
        // The installer is started only after the package is fetched, so the test waits for an
        // intent instead of reading the queue at once.
        Shop.await(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent install = shadowOf(setting).getNextStartedActivity();
        // Action, data and type are joined into one string so one assertion covers the view
        // intent, the content URI of the app's provider and the package archive type.
        assertEquals(Intent.ACTION_VIEW + " content://com.beldalia.purchases.update/update_files/purchases.apk"
                + " application/vnd.android.package-archive", install.getAction() + " " + install.getData() + " " + install.getType());
        // The package lands as purchases.apk in the app's files directory; it opens as a zip whose
        // first entry is version.txt, so the saved bytes form a readable archive.
        try (ZipFile apk = new ZipFile(new File(setting.getFilesDir(), "purchases.apk"))) {
            assertEquals("version.txt", apk.entries().nextElement().getName());
        }

        click(setting, R.id.setting_linear2);
        assertTrue(Shop.text(Shop.open(setting).getWindow().getDecorView(), R.id.aboutme_content).contains("海鲜优选商城，野生海鲜"));

        // an empty feedback gets the screen's message; a text is kept by the server
        click(setting, R.id.setting_linear3);
        MessBackUi feedback = Shop.open(setting);
        // The first send goes with the text box still empty and must bring up the screen's own
        // message in its toast dialog.
        click(feedback, R.id.mess_back_bnt);
        assertEquals("反馈意见不能为空", dialogText(R.id.my_toast_tv));
        ((TextView) feedback.findViewById(R.id.mess_back_mess)).setText("希望增加冻品");
        click(feedback, R.id.mess_back_bnt);
        // the screen closes after its message
        Shop.settle(feedback::isFinishing);
        // The typed text arrives unchanged as the content of the first advice stored for PHONE.
        assertEquals("希望增加冻品", Shop.server.userList(PHONE, "advices").get(0).get("content"));

        // Logout first asks for confirmation in a toast dialog.
        click(setting, R.id.setting_bnt);
        // Cleared between the click and the confirmation, so the login screen's intent is the only
        // one queued after OK.
        shadowOf(setting).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.mytoast_dialog_ok).performClick();
        Shop.settle(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Logout is undone on three sides: the app's login flag, the phone kept for the next
        // login, and the token the server keeps.
        assertFalse(AppAppliction.applictions.islogin());
        assertEquals("", AppAppliction.until.getString("phone", ""));
        assertNull(Shop.server.user(PHONE).get("token"));
    }

    @Test
    public void versionPageAgreementWebTestScreenAndChat() throws Exception {
        // Built directly rather than through settings; the update button turning visible marks the
        // version as loaded.
        NewVersionUi version = Robolectric.buildActivity(NewVersionUi.class).setup().get();
        Shop.await(() -> version.newversion_bnt.getVisibility() == View.VISIBLE);
        assertEquals("1.0.1新版本特性 12.6M", version.version_title.getText() + " " + version.version_size.getText());

        // The agreement link on the register screen opens a WebView pointed at the test server.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.register_agree);
        WebView agreement = (WebView) Shop.open(register).findViewById(R.id.agreeent_web);
        // Robolectric's WebView only records the URL it is given, so the test fetches that URL
        // itself to see the agreement text is served.
        String page = shadowOf(agreement).getLastLoadedUrl();
        assertEquals(Shop.server.url() + "index.php?m=home&c=public&a=userAgreement", page);
        // With the delimiter \A the Scanner returns the whole stream as a single token.
        try (Scanner in = new Scanner(new URL(page).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("本协议是您与本商城之间"));
        }
        String url = "http://shop.example/activity/kaiyu.html";
        // The web screen loads whatever url extra it gets; this host is never contacted, since
        // only the loaded URL is recorded.
        Activity web = Robolectric.buildActivity(MainWebUi.class, new Intent().putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.myweb_web)).getLastLoadedUrl());
        // The test screen shows its sign extra as text.
        Activity test = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("sign", "s1")).setup().get();
        assertEquals("s1", Shop.text(test.getWindow().getDecorView(), R.id.test_tv));

        // A fresh login gives the main screen from which the chat entry labelled 客服 is reached.
        MainUi main = Shop.open(Shop.logIn(PHONE, "123456"));
        Activity chat = Shop.entry(main, "客服");
        // The chat's first content child is cast to TextView and must name the customer by phone.
        TextView shown = (TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown.getText().toString().contains("客户：" + PHONE));
    }
}
