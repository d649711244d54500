package com.prisavia.baselib.baselib.texts;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Builds a styled text: type 2 reads the text as HTML, any other type as plain text. The part
 * equal to key (the whole text when key is null) takes the colour colorId and, with a listener,
 * becomes clickable, underlined or not (show it with TextsUntil.setTextSpans).
 */
public class TextBeans {
    private final Context context;
    private final String key;
    private final int colorId;
    private final String text;
    private final int type;
    private final View.OnClickListener listener;
    private final boolean underline;

    public TextBeans(Context context, String key, int colorId, String text, int type,
                     View.OnClickListener listener, boolean underline) {
        this.context = context;
        this.key = key;
        this.colorId = colorId;
        this.text = text;
        this.type = type;
        this.listener = listener;
        this.underline = underline;
    }

    public SpannableString init() {
        // With type 2 the HTML tags are dropped, and key is looked for in the shown text, not in
        // the markup.
        SpannableString ss = new SpannableString(type == 2 ? Html.fromHtml(text) : text);
        String str = ss.toString();
        // Only the first match of key is styled; with no match the text comes back unstyled.
        int start = key == null ? 0 : str.indexOf(key);
        if (start < 0) {
            return ss;
        }
        int end = key == null ? str.length() : start + key.length();
        // colorId is a colour resource id, not a colour value.
        int color = ContextCompat.getColor(context, colorId);
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            // The span answers taps only on a TextView with LinkMovementMethod, which setTextSpans
            // sets.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the part in the key's colour instead of the theme's link colour,
                    // underlined as asked.
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
