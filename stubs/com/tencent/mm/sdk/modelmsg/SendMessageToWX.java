// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a pay, share and sign-in service out of reach here.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Sharing a message to WeChat. */
public class SendMessageToWX {

    /** Shares message to a chat (WXSceneSession) or to the moments timeline (WXSceneTimeline). */
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }
}
