// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a pay, share and sign-in service out of reach here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Makes IWXAPI handles. WeChat is never installed here, so every request is refused and nothing is
 * paid or shared; only a test may say otherwise through setInstalledForTest.
 */
public class WXAPIFactory {
    /** API level a WeChat of this stand-in reports when a test installs it (high enough to pay). */
    private static final int TEST_SUPPORT_API = 570425345;

    private static boolean installed;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public int getWXAppSupportAPI() {
                return installed ? TEST_SUPPORT_API : 0;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // req is ignored; WeChat's sendReq passes it to the WeChat app.
                return installed;
            }
        };
    }

    /** For tests only: acts as if WeChat were installed, taking every request without paying. */
    public static void setInstalledForTest(boolean installedForTest) {
        installed = installedForTest;
    }
}
