/*
 * Contract for a share provider. It can share text, an image, or media made of title, content, url
 * and image, each with a type code, the calling activity and a listener for the outcome. It also
 * checks installation, handles a result Intent and cleans up.
 */
package com.prisavia.baselib.baselib.shareutil.share.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prisavia.baselib.baselib.shareutil.share.ShareImageObject;
import com.prisavia.baselib.baselib.shareutil.share.ShareListener;

public interface ShareInstance {

    void shareText(int type, String text, Activity context, ShareListener listener);

    void shareImage(int type, ShareImageObject imageObject, Activity context,
                    ShareListener listener);

    void shareMedia(int type, String title, String content, String url, ShareImageObject shareImageObject,
                    Activity context, ShareListener listener);

    boolean isInstall(Context context);

    void handleResult(Intent data);

    void recycle();
}
