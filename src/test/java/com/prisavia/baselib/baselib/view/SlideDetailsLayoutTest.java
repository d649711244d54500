/*
 * Builds SlideDetailsLayout by hand with two plain views as its pages, sizes it to 800 by 800 and
 * feeds it a drag through dispatchTouchEvent. After release the scroll is stepped by idling 20 ms
 * and calling computeScroll, as drawing would, and the listener's calls are recorded in order.
 */
package com.prisavia.baselib.baselib.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A top page pulled up by more than a fifth of its height goes on to the bottom page and says so,
 * once it has left the top.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideDetailsLayoutTest {
    private static final int HEIGHT = 800;

    @Test
    public void topPagePulledUpGoesToTheBottomPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without inflation the layout never gets onFinishInflate, so it is called by hand after
        // both pages are added.
        SlideDetailsLayout layout = new SlideDetailsLayout(activity, null);
        layout.addView(new View(activity));
        layout.addView(new View(activity));
        layout.onFinishInflate();
        int exactly = View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY);
        // EXACTLY makes both sides 800 whatever the pages ask for.
        layout.measure(exactly, exactly);
        layout.layout(0, 0, HEIGHT, HEIGHT);
        List<String> told = new ArrayList<>();
        layout.setPositionChangListener(new SlideDetailsLayout.PositionChangListener() {
            public void onBottom() {
                told.add("onBottom");
            }
            public void backBottom() {
                told.add("backBottom");
            }
            public void onTop() {
                told.add("onTop");
            }
            public void backTop() {
                told.add("backTop");
            }
            public void position(int currentPosition) {
                told.add("position " + currentPosition);
            }
            // Called on each scroll step; removing before adding keeps a single entry per bottomY,
            // so the list holds one scroll report, not one per frame.
            public void scrollY(int currentY, int bottomY) {
                told.remove("scrolled " + bottomY);
                told.add("scrolled " + bottomY);
            }
        });

        // A pull up from 700 to 400 is 300 px, more than a fifth of 800 (160), so release goes on
        // to the bottom page.
        touch(layout, MotionEvent.ACTION_DOWN, 700);
        touch(layout, MotionEvent.ACTION_MOVE, 600);
        touch(layout, MotionEvent.ACTION_MOVE, 500);
        touch(layout, MotionEvent.ACTION_MOVE, 400);
        touch(layout, MotionEvent.ACTION_UP, 400);
        // 100 steps of 20 ms give the scroll up to 2 s to finish.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            layout.computeScroll();
        }
        // Scrolled by the full height, the bottom page is in view; onBottom comes once, then
        // position 1.
        assertEquals(HEIGHT, layout.getScrollY());
        assertEquals("[onBottom, position 1, scrolled 800]", told.toString());
    }

    private static void touch(SlideDetailsLayout layout, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        event.setLocation(10, y);
        layout.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched.
        event.recycle();
    }
}
