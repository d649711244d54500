/*
 * Runs the account endpoints against a ShopServer started for each test, reached through a
 * BService that SClitent builds after the "shop.url" property names that server. Every reply is a
 * JSON string. call parses the reply, status picks out its code, and data asserts success and
 * returns the payload. Two tests walk a new phone from SMS code to logout, and an existing account
 * through a password reset. The third test counts RxJava pool evictor threads to check that
 * repeated SFlowable requests reuse one IO pool.
 */
package com.beldalia.purchases.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import com.beldalia.purchases.Shop;
import com.beldalia.purchases.service.BService;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import shopserver.Json;
import shopserver.ShopServer;

/**
 * The login actions through SClitent and BService against the replacement shop server, and requests
 * through SFlowable. Robolectric,
 * because Retrofit picks its Android platform from android.os.Build.
 */
@RunWith(RobolectricTestRunner.class)
public class SClitentTest {
    private static final String DEVICE = "device-1";
    private ShopServer server;
    private BService api;

    @Before
    public void start() throws IOException {
        server = ShopServer.start(0);
        // Set before the client is created on the next line and cleared in stop, so each test's
        // property names only its own running server.
        System.setProperty("shop.url", server.url());
        api = new SClitent().create(BService.class);
    }

    @After
    public void stop() {
        server.stop();
        // Cleared after the server stops, so no later test picks up the address of a stopped
        // server.
        System.clearProperty("shop.url");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> call(Call<String> call) throws IOException {
        return (Map<String, Object>) Json.parse(call.execute().body());
    }

    private static Object status(Call<String> call) throws IOException {
        // The tests compare this with long literals such as 0L and -4L, because
        // assertEquals(Object, Object) would not match an Integer with a Long.
        return call(call).get("status");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> data(Call<String> call) throws IOException {
        Map<String, Object> reply = call(call);
        // The server's message is the assertion text, so a refused request fails with its reason;
        // status 1 is the only success accepted here.
        assertEquals(reply.get("message") + "", 1L, reply.get("status"));
        // Returns "data" as a map, so this helper suits only replies whose data is an object.
        return (Map<String, Object>) reply.get("data");
    }

    @Test
    public void registerThenLogInRefreshAndLogOut() throws IOException {
        String phone = "13900001111";
        data(api.sendCodes(phone, "1"));
        // The code the server recorded for this phone after sendCodes with type "1".
        String code = server.smsCode(phone);
        // Picks a code that must differ from the real one: "1111" when the sent code is "0000",
        // otherwise "0000"; the server answers it with status 0.
        assertEquals(0L, status(api.registerOne(phone, code.equals("0000") ? "1111" : "0000")));
        data(api.registerOne(phone, code));
        data(api.createPwsd(phone, "secret1", DEVICE));
        // getCommanyType's data is a list, so call is used instead of data (which would cast it to
        // a map); the id of its first entry becomes the trade.
        String trade = "" + ((Map<?, ?>) ((List<?>) call(api.getCommanyType()).get("data")).get(0)).get("id");
        Map<String, Object> info = data(api.commiteInfo(phone, "海鲜酒楼", "李四", trade, phone,
                "330000", "330100", "330106", "文二路1号"));
        assertEquals("1", info.get("company_status"));

        // A wrong password is refused with status -4 before the right one logs in.
        assertEquals(-4L, status(api.login(phone, "wrong1", DEVICE)));
        String token = "" + data(api.login(phone, "secret1", DEVICE)).get("token");
        assertEquals("1", data(api.refreshLogin(token, DEVICE)).get("company_status"));
        // The token is tied to the device it logged in on: the same token from "other-device" gets
        // -2.
        assertEquals(-2L, status(api.refreshLogin(token, "other-device")));
        assertEquals(0L, data(api.loadSelf(token, DEVICE)).get("no_pay"));
        data(api.exit(token, DEVICE));
        // After exit, the same token and device are refused with -2.
        assertEquals(-2L, status(api.refreshLogin(token, DEVICE)));
    }

    @Test
    public void approvedAccountResetsItsPassword() throws IOException {
        String phone = "13800138000";
        // An account the server already holds, whose login reports company_status "3".
        assertEquals("3", data(api.login(phone, "123456", DEVICE)).get("company_status"));
        // A type "1" code is not accepted for a phone that is already registered; the reset below
        // uses type "2".
        assertNotEquals(1L, status(api.sendCodes(phone, "1")));
        data(api.sendCodes(phone, "2"));
        // fauth_code exchanges the SMS code for the auth_code that editPwsd requires.
        String auth = "" + data(api.fauth_code(phone, server.smsCode(phone))).get("auth_code");
        // A changed auth code is refused with status 0, and the password stays as it was.
        assertEquals(0L, status(api.editPwsd(phone, "newpass", "x" + auth)));
        data(api.editPwsd(phone, "newpass", auth));
        // The old password now fails with -4, while the new one logs in and reports is_set "1".
        assertEquals(-4L, status(api.login(phone, "123456", DEVICE)));
        assertEquals("1", data(api.login(phone, "newpass", DEVICE)).get("is_set"));
    }

    private static long ioPools() {
        // RxJava's cached IO scheduler runs one evictor thread per worker pool, so this count
        // grows only if a new pool is made.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("RxCachedWorkerPoolEvictor")).count();
    }

    /** Requests through SFlowable share one IO thread pool: more requests start no more threads. */
    @Test
    public void requestsShareOneThreadPool() throws Exception {
        // An array, so the anonymous listener can count replies through a captured, effectively
        // final reference.
        int[] replies = {0};
        SHttpListener listener = new SHttpListener() {
            @Override
            public void onNext(int index, String json, boolean backshow) {
                replies[0]++;
            }

            @Override
            public void onFail(int index, Exception e, boolean backshow) {
                // Any failed request makes this test fail.
                throw new AssertionError(e);
            }
        };
        long pools = 0;
        for (int i = 1; i <= 3; i++) {
            new SFlowable(new SReqs<>(api.getCommanyType(), listener, 0, 0, null, null)).create();
            // A copy of i, because the lambda below may capture only effectively final locals.
            int sent = i;
            Shop.await(() -> replies[0] == sent);
            // The count is taken after the first request has made its pool; the two later requests
            // must leave it unchanged.
            pools = i == 1 ? ioPools() : pools;
        }
        assertEquals(3, replies[0]);
        assertEquals(pools, ioPools());
    }
}
