package com.prisavia.baselib.baselib.baseuntil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.prisavia.baselib.baselib.imageloader.SImage;

/**
 * Small helpers shared by the screens: drawables, texts, versions, screen size and images.
 */
public class BaseUnits {

    public static Drawable getBitmap(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A null or empty text gives "", any other is returned trimmed.
     */
    public static String checkStr(String str) {
        return TextUtils.isEmpty(str) ? "" : str.trim();
    }

    /**
     * Full-width characters to half-width (DBC), so mixed text wraps evenly in a TextView.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * The installed version name, e.g. "1.0.2"; "" when it can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when newVersion is higher than the installed version, comparing the dotted parts as
     * numbers ("1.0.10" is higher than "1.0.9"); a part that is not a number counts as 0.
     */
    public static boolean checkVersion(Context context, String newVersion) {
        String[] news = newVersion.split("\\.");
        String[] olds = getVersionName(context).split("\\.");
        for (int i = 0; i < Math.max(news.length, olds.length); i++) {
            int n = i < news.length ? toInt(news[i]) : 0;
            int o = i < olds.length ? toInt(olds[i]) : 0;
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Screen width in pixels.
     */
    public static int getSW(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Loads url into imageView at width x height, with draw shown while loading and on failure.
     */
    public static void loadImage(Context context, String url, int width, int height, ImageView imageView, int draw) {
        SImage.displayImage(context, imageView, url, draw, draw, width, height, null);
    }
}
