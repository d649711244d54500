// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a pay, share and sign-in service out of reach here.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** The app's handle on WeChat, made by WXAPIFactory. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** The WeChat API level, 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    /** Hands a request to WeChat; false when it is refused. */
    boolean sendReq(BaseReq req);
}
