package com.prisavia.baselib.baselib.shareutil;

import android.app.Activity;

import com.prisavia.baselib.baselib.shareutil.share.ShareImageObject;
import com.prisavia.baselib.baselib.shareutil.share.ShareListener;
import com.prisavia.baselib.baselib.shareutil.share.instance.ShareInstance;
import com.prisavia.baselib.baselib.shareutil.share.instance.WxShareInstance;

/**
 * Shares a web page to a platform: WX (WeChat friends) or WX_TIMELINE (WeChat moments), with the
 * app id of ShareManager.CONFIG. Other platforms have no share here and fail.
 */
public class ShareUtil {
    public static final int WX = 3;
    public static final int WX_TIMELINE = 4;

    public static void shareMedia(Activity activity, int platform, String title, String summary,
                                  String targetUrl, String thumb, ShareListener listener) {
        // The listener must be non-null; failure is reported at once, before anything is loaded.
        if (platform != WX && platform != WX_TIMELINE) {
            listener.shareFailure(new Exception("不支持的分享平台"));
            return;
        }
        // A new instance for each share, registered with the app id. ShareManager.CONFIG must hold
        // the config before the first share.
        ShareInstance instance = new WxShareInstance(activity, ShareManager.CONFIG.getWxId());
        if (!instance.isInstall(activity)) {
            listener.shareNotInstall();
            return;
        }
        // The platform passes through: WX_TIMELINE sends to moments, WX to friends. thumb may be a
        // local path or a url.
        instance.shareMedia(platform, title, summary, targetUrl, new ShareImageObject(thumb), activity, listener);
    }
}
