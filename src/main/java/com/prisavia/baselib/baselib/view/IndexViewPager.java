package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager with swiping switched off: the main tabs change pages through setCurrentItem only.
 */
public class IndexViewPager extends ViewPager {

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes touches from the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Never handles its own touches, so swipes don't turn pages.
        return false;
    }
}
