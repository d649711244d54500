package com.prisavia.baselib.baselib.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * Loads network images into ImageViews through Glide.
 */
public class SImageLoader {

    /**
     * Told when an image has been loaded and set on its view.
     */
    public interface SDisplayImageListener {
        void onSuccess(View view, String path, Drawable loadedImage);
    }

    /**
     * Loads path at width x height into imageView, showing loadingRes meanwhile and errorRes on
     * failure; listener (may be null) hears of the loaded image.
     */
    public void display(Context context, final ImageView imageView, final String path, int loadingRes,
                        int errorRes, int width, int height, final SDisplayImageListener listener) {
        Glide.with(context).load(path).placeholder(loadingRes).error(errorRes).override(width, height)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        if (listener != null) {
                            listener.onSuccess(imageView, path, resource);
                        }
                    }
                });
    }
}
