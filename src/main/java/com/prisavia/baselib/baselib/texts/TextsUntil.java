package com.prisavia.baselib.baselib.texts;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class TextsUntil {

    /** Shows a text from TextBeans, with its clickable parts working and no tap highlight. */
    public static void setTextSpans(TextView tv, SpannableString ss) {
        tv.setText(ss);
        // Without LinkMovementMethod, ClickableSpans get no taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Hides the highlight drawn behind a pressed span.
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
