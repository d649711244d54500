package com.prisavia.baselib.baselib.shareutil;

/**
 * The platforms' app ids, given to ShareManager.init: ShareConfig.instance().wxId(id).
 */
public class ShareConfig {
    private String wxId;

    public static ShareConfig instance() {
        // Each call makes a new, empty config; wxId stays null until it is set.
        return new ShareConfig();
    }

    public ShareConfig wxId(String id) {
        wxId = id;
        return this;
    }

    public String getWxId() {
        return wxId;
    }
}
