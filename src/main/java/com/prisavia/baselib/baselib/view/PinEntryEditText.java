/*
 * Draws one underline per box across the padded width, each typed character centred over its box,
 * or a dot when a PasswordTransformationMethod is set. The box count comes from the
 * android:maxLength attribute and also caps the input through a length filter. Selection is held
 * at the end, so typing only appends and deleting only removes the last character; the listener is
 * called each time a change leaves the text exactly that long.
 */
package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * Code entry: one underlined box per character (android:maxLength boxes, 6 by default), dots for
 * password input. The listener gets the text each time every box is filled.
 */
public class PinEntryEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int mNumChars;
    private final float mSpace;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPinEnteredListener mOnPinEnteredListener;

    public interface OnPinEnteredListener {
        void onPinEntered(CharSequence str);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the raw XML value; with no attribute set, or no attrs at all, the count is 6.
        mNumChars = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        // Replaces every existing filter, so this one filter is what limits the typed length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNumChars)});
        mSpace = 8 * getResources().getDisplayMetrics().density;
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mLinePaint.setColor(getCurrentTextColor());
        // With no background, only the lines drawn in onDraw mark the boxes.
        setBackgroundResource(0);
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener l) {
        mOnPinEnteredListener = l;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This fires on every change that ends at full length. Deleting the last character and
        // typing it again calls the listener a second time.
        if (mOnPinEnteredListener != null && text.length() == mNumChars) {
            mOnPinEnteredListener.onPinEntered(text);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // the cursor always stays after the last character
        if (selStart != length() || selEnd != length()) {
            // Returns without calling super. setSelection raises this method again with the end
            // position, and that call reaches super.
            setSelection(length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Worked example at density 2 with 6 boxes and a 300px inner width: mSpace is 16, so each
        // box is (300 - 16*5) / 6 ≈ 36.7px.
        float box = (width - mSpace * (mNumChars - 1)) / mNumChars;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText();
        boolean password = getTransformationMethod() instanceof PasswordTransformationMethod;
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        // Ascent is negative, so subtracting the average of descent and ascent puts the glyphs'
        // middle at the view's vertical centre.
        float textY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < mNumChars; i++) {
            float x = left + i * (box + mSpace);
            canvas.drawLine(x, bottom, x + box, bottom, mLinePaint);
            if (i < text.length()) {
                String c = password ? "\u25CF" : String.valueOf(text.charAt(i));
                canvas.drawText(c, x + (box - paint.measureText(c)) / 2, textY, paint);
            }
        }
    }
}
