package com.beldalia.purchases;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.beldalia.purchases.ui.login.LoginActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The replacement shop server for the app's tests: started on 127.0.0.1 unless the setting
 * shop.url already points at one that runs on its own (README).
 */
public class Shop {
    public static ShopServer server;

    public static void start() throws IOException {
        if (System.getProperty("shop.url") == null) {
            server = ShopServer.start(0);
            System.setProperty("shop.url", server.url());
        }
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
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
        await(() -> AppAppliction.applictions.islogin());
        return login;
    }

    /**
     * Runs the main looper, where Retrofit hands replies back, until done holds (10 s at most).
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
