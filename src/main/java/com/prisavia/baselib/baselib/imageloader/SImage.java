package com.prisavia.baselib.baselib.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Entry point for showing network images.
 */
public class SImage {
    private static final SImageLoader loader = new SImageLoader();

    public static void displayImage(Context context, ImageView imageView, String path, int loadingRes, int errorRes,
                                    int width, int height, SImageLoader.SDisplayImageListener listener) {
        loader.display(context, imageView, path, loadingRes, errorRes, width, height, listener);
    }
}
