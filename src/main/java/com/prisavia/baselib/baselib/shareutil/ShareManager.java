/*
 * Holds one global share configuration in a static field, set by init.
 */
package com.prisavia.baselib.baselib.shareutil;

public class ShareManager {
    public static ShareConfig CONFIG;
    private static boolean isInit = false;

    public static void init(ShareConfig config) {
        isInit = true;
        CONFIG = config;
    }

}
