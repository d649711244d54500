// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a pay, share and sign-in service out of reach here.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    public WXTextObject(String text) {
        this.text = text;
    }
}
