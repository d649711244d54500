/*
 * Shares to WeChat by building a WXMediaMessage and handing it to send. Text is sent at once;
 * pictures and web pages are sent from loadBitmap's callback once Glide has loaded the picture.
 * send builds the request, picks friends or moments from the type, and stores the listener in
 * mListener. If WeChat refuses the request, send reports the failure at once. Otherwise the
 * outcome arrives later when handleResult is called with WeChat's answer Intent and maps its error
 * code to the stored listener. recycle drops that listener, after which handleResult ignores
 * further answers.
 */
package com.prisavia.baselib.baselib.shareutil.share.instance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.prisavia.baselib.baselib.shareutil.ShareUtil;
import com.prisavia.baselib.baselib.shareutil.share.ShareImageObject;
import com.prisavia.baselib.baselib.shareutil.share.ShareListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares to WeChat friends (ShareUtil.WX) or moments (ShareUtil.WX_TIMELINE). Pictures are loaded
 * with Glide first; a refused request fails at once, WeChat's answer comes to handleResult.
 */
public class WxShareInstance implements ShareInstance {
    /**
     * Thumbnail width in pixels; the height follows the picture's aspect ratio in thumb.
     */
    private static final int THUMB_SIZE = 150;
    /** The error code in WeChat's answer: 0 shared, -2 cancelled. */
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private final IWXAPI mIWXAPI;
    /**
     * The listener of the latest send; a newer share replaces it, and handleResult reports only to
     * this one.
     */
    private ShareListener mListener;

    private interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public WxShareInstance(Context context, String appId) {
        // Created and registered with the same app id before any request is sent.
        mIWXAPI = WXAPIFactory.createWXAPI(context, appId);
        mIWXAPI.registerApp(appId);
    }

    @Override
    public void shareText(int type, String text, Activity context, ShareListener listener) {
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        send(type, "text", message, listener);
    }

    @Override
    public void shareImage(int type, ShareImageObject imageObject, Activity context, ShareListener listener) {
        // Runs once Glide finishes; a failed load arrives as null, and then no image message is
        // sent.
        loadBitmap(context, imageObject, bitmap -> {
            if (bitmap == null) {
                listener.shareFailure(new Exception("图片加载失败"));
                return;
            }
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
            message.thumbData = thumb(bitmap);
            send(type, "img", message, listener);
        });
    }

    @Override
    public void shareMedia(int type, String title, String content, String url, ShareImageObject shareImageObject,
                           Activity context, ShareListener listener) {
        // a page without its thumbnail still goes
        loadBitmap(context, shareImageObject, bitmap -> {
            // Built inside the callback, so a page goes out after the thumbnail load ends, whether
            // it succeeded or not.
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
            message.title = title;
            message.description = content;
            if (bitmap != null) {
                message.thumbData = thumb(bitmap);
            }
            send(type, "webpage", message, listener);
        });
    }

    @Override
    public boolean isInstall(Context context) {
        return mIWXAPI.isWXAppInstalled();
    }

    @Override
    public void handleResult(Intent data) {
        // Nothing has been sent yet, or recycle has run, so the answer is dropped.
        if (mListener == null) {
            return;
        }
        // A missing code reads as -1 and falls to the failure branch.
        int code = data.getIntExtra(ERR_CODE, -1);
        if (code == 0) {
            mListener.shareSuccess();
        } else if (code == -2) {
            mListener.shareCancel();
        } else {
            mListener.shareFailure(new Exception("微信分享失败 " + code));
        }
    }

    @Override
    public void recycle() {
        mListener = null;
    }

    private void send(int type, String kind, WXMediaMessage message, ShareListener listener) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind plus the current milliseconds, such as "webpage" followed by the time, keeps
        // each request's transaction distinct.
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        // Any type other than WX_TIMELINE goes to a friend chat.
        req.scene = type == ShareUtil.WX_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        // Stored before sendReq, so an answer that handleResult receives later reaches this
        // listener.
        mListener = listener;
        if (!mIWXAPI.sendReq(req)) {
            listener.shareFailure(new Exception("微信没有接受分享"));
        }
    }

    /** Glide's bitmap of the picture, or null when it can't be loaded. */
    private void loadBitmap(Activity context, ShareImageObject image, BitmapCallback callback) {
        Glide.with(context).load(image.getPathOrUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed load is passed on as null, and each caller decides whether that stops
                // the share.
                callback.onBitmap(null);
            }
        });
    }

    /** WeChat's thumbnail: THUMB_SIZE wide, as JPEG bytes. */
    private static byte[] thumb(Bitmap bitmap) {
        // Integer scaling: 600x400 gives 400*150/600 = 100; a very wide 2000x10 gives 0, which the
        // max raises to 1 so createScaledBitmap gets a valid height.
        int h = Math.max(1, bitmap.getHeight() * THUMB_SIZE / bitmap.getWidth());
        Bitmap small = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, h, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 keeps the thumbnail bytes small.
        small.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
