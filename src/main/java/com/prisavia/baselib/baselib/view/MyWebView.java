package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView laid out at the full height of its page, for a page that scrolls inside an outer view
 * (CommodityUi's detail in DetailVerticalView).
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parent's height spec is dropped, so the outer layout cannot cap this view below its page
     * height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // an unspecified height makes the WebView take its content's height
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }
}
