package com.prisavia.baselib.baselib.shareutil.share;

/**
 * A picture to share, by its local path or url.
 */
public class ShareImageObject {
    /**
     * Handed unchanged to Glide's load in WxShareInstance.
     */
    private final String pathOrUrl;

    public ShareImageObject(String pathOrUrl) {
        this.pathOrUrl = pathOrUrl;
    }

    public String getPathOrUrl() {
        return pathOrUrl;
    }
}
