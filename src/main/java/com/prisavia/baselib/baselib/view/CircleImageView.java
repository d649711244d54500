/*
 * Draws the ImageView's normal picture into an offscreen bitmap the size of the view. The bitmap
 * is kept in mBitmap and reused while the size stays the same. mPaint's shader reads that bitmap,
 * so the final circle is filled with the picture.
 */
package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn as a circle: the picture is drawn (center-cropped) into a bitmap, which is
 * then painted as a circle of the view's smaller side.
 */
public class CircleImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout there is nothing to draw, and createBitmap rejects a zero size.
        if (w == 0 || h == 0) {
            return;
        }
        // The shader is bound to one bitmap, so it is replaced whenever the bitmap is remade for a
        // new size.
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // The reused bitmap still holds the last frame; clearing it keeps areas the picture
        // doesn't cover transparent.
        mBitmap.eraseColor(Color.TRANSPARENT);
        super.onDraw(new Canvas(mBitmap));
        // A 200x100 view gives a circle centred at (100, 50) with radius 50.
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, mPaint);
    }
}
