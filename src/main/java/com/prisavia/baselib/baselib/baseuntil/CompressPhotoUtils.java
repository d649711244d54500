package com.prisavia.baselib.baselib.baseuntil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Shrinks photos for upload: each picture is scaled so its longer side is at most MAX_SIDE pixels,
 * saved as JPEG and handed back Base64-encoded, the form a form field can carry.
 */
public class CompressPhotoUtils {
    private static final int MAX_SIDE = 800;

    public interface CompressCallBack {
        /**
         * @param value one compressed picture, Base64 (no line breaks) of its JPEG bytes
         */
        void success(String value);
    }

    /**
     * Compresses the pictures off the main thread, then calls back on the main thread once per
     * picture, in order; a file that can't be decoded is skipped.
     */
    public void CompressPhoto(Context context, final List<String> paths, final CompressCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : paths) {
                    final String value = compress(path);
                    if (value != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.success(value);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    private String compress(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
