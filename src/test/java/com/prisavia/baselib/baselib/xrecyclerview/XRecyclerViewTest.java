/*
 * Tests an XRecyclerView's pull-to-refresh and load-more by driving it directly and counting
 * LoadingListener callbacks. The list has 40 fixed-height rows and a header, and is laid out at
 * 480 by 400. Pulls are sent as touch events, and scrolling to the end is sent as idle
 * scroll-state calls. The test expects each refresh or load to fire once, then stay blocked until
 * refreshComplete or loadMoreComplete, and loads to stop once setNoMore(true) is set.
 */
package com.prisavia.baselib.baselib.xrecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {
    /**
     * Callback counts kept as fields so the anonymous listener can increment them; a fresh
     * instance per test starts both at 0.
     */
    private int refreshes;
    private int loads;

    @Test
    public void pullAndScrollToEndReachTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        XRecyclerView list = new XRecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView tv = new TextView(app);
                tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                // 40 rows of 50 px make 2000 px, far over the 400 px viewport, so the last row is
                // offscreen until scrolled to.
                return 40;
            }
        });
        list.addHeaderView(new TextView(app));
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        layout(list);

        // a short pull falls back, a long one refreshes once
        pull(list, 40);
        assertEquals(0, refreshes);
        // The second long pull comes while the first refresh is still running and must not count
        // again.
        pull(list, 400);
        pull(list, 400);
        assertEquals(1, refreshes);
        list.refreshComplete();
        pull(list, 400);
        assertEquals(2, refreshes);
        list.refreshComplete();

        // At the top of the list, going idle must not load more.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loads);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // A repeated idle while loading is pending must not call onLoadMore a second time.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
        list.loadMoreComplete();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);
        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);
    }

    private void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 400);
    }

    /**
     * Moves from y=10 to y=10+distance, so a distance of 400 drags 400 px down; 40 is the short
     * case that must not refresh.
     */
    private void pull(XRecyclerView list, int distance) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 10 + distance, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
        layout(list);
    }
}
