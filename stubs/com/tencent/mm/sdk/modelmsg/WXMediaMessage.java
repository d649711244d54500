// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a pay, share and sign-in service out of reach here.
package com.tencent.mm.sdk.modelmsg;

/** A message to share: title, description, thumbnail and its content object. */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content of a message: a web page, a text or an image. */
    public interface IMediaObject {
    }
}
