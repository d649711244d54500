/*
 * A TextView that onMeasure makes square and onDraw backs with a filled circle. The circle is
 * painted before the TextView draws its centred white text over it.
 */
package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Round red badge with a count (or nothing) in white in its middle.
 */
public class CircleView extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill colour of the circle; the text colour is set separately below.
        mPaint.setColor(Color.parseColor("#f23030"));
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // square, so the circle fits two-digit counts too
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        // Text measuring 30x20 gives a 30x30 view.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Painted before super.onDraw so the text is drawn on top of the circle.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
        super.onDraw(canvas);
    }
}
