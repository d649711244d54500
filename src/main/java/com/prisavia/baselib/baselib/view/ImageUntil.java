/*
 * Lays out a picture area from a picture count. With no pictures both views are hidden, with one
 * the ImageView is shown at full width, and otherwise the GridView is shown with two columns for
 * four pictures and three for any other count.
 */
package com.prisavia.baselib.baselib.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prisavia.baselib.baselib.R;

import java.util.List;

public class ImageUntil {
    public static void setImageList(Activity context, List<Object> pics, GridView gv, ImageView iv) {
        // Both widths below are the screen width minus this horizontal padding.
        int padding = (int) context.getResources().getDimension(R.dimen.dimen_30px);
        int sWidth = context.getResources().getDisplayMetrics().widthPixels;
        int space = (int) context.getResources().getDimension(R.dimen.dimen_10px);
        // A null list is treated the same as an empty one.
        if (pics == null || pics.size() == 0) {
            gv.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
        } else if (pics.size() == 1) {
            gv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);

            int width = sWidth - padding;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, space, 0, 0);
            iv.setLayoutParams(layoutParams);
            iv.setAdjustViewBounds(true);
            // With adjustViewBounds and a wrap-content height, the single image keeps its aspect
            // ratio at the fixed width.
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            int width = sWidth - padding;
            if (pics.size() == 4) {
                gv.setNumColumns(2);
                // Two thirds of the row plus one gap, so a 2x2 grid keeps the cell size of the
                // three-column grid; e.g. width 1050 and space 10 give 1050/3*2+10 = 710.
                width = (width) / 3 * 2 + space;

            } else {
                gv.setNumColumns(3);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, space, 0, 0);
            gv.setVerticalSpacing(space);
            gv.setLayoutParams(layoutParams);
            iv.setVisibility(View.GONE);
            gv.setVisibility(View.VISIBLE);
        }

    }
}
