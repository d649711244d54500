/*
 * Measures its children with no height limit to get the full content height in mContentHeight,
 * while the view itself keeps the height it is given. scrollTo clamps every scroll into the range
 * between 0 and that content height minus the view height. onInterceptTouchEvent decides when a
 * vertical drag starts taking touches from the children. onTouchEvent then scrolls by finger
 * movement and starts an OverScroller fling on release, which computeScroll advances frame by
 * frame. Every scroll, by drag, fling or scrollToTop, passes through onScrollChanged, which
 * reports the offset and recomputes partInView.
 */
package com.prisavia.baselib.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical page of several parts laid out one under the other at their full heights and scrolled
 * together by drag and fling: CommodityUi's goods info (child 0) over its detail (child 1).
 * partInView is 1 above the top of child 1 and 2 from there on; every change of it is
 * reported through onScollStateChange.
 */
public class DetailVerticalView extends LinearLayout {
    /**
     * Starts at 1 to match a page scrolled to the top.
     */
    public int partInView = 1;
    /**
     * Runs flings; computeScroll reads its position each frame.
     */
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMinFling;
    private final int mMaxFling;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker mVelocityTracker;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;
    /**
     * Total height of the stacked children from the last measure; scrollTo and fling use it as the
     * scroll limit.
     */
    private int mContentHeight;
    private ScrollChangeListener mListener;

    /**
     * scrollY is called on every scroll change, onScollStateChange only when partInView changes.
     */
    public interface ScrollChangeListener {
        void scrollY(int y);

        void onScollStateChange(int type);
    }

    public DetailVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFling = vc.getScaledMinimumFlingVelocity();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        mListener = listener;
    }

    public void scrollToTop() {
        // Stops a running fling first, so it can't pull the page away from the top on the next
        // frame.
        mScroller.abortAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the parts take their whole height; the view keeps the height it is given
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // With the unspecified spec this is the children's summed height plus padding.
        mContentHeight = getMeasuredHeight();
        // A given height of 800 with content of 2000 leaves a scroll range of 0 to 1200.
        setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    public void scrollTo(int x, int y) {
        // With content 2000 and height 800, y 1500 becomes 1200 and -30 becomes 0. Content shorter
        // than the view makes the upper bound negative, so the result is 0. x is always 0.
        super.scrollTo(0, Math.max(0, Math.min(y, mContentHeight - getHeight())));
    }

    @Override
    public void computeScroll() {
        // True while a fling runs; postInvalidate asks for the next frame, which calls this again.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With child 1's top at 1200, t of 1199 gives 1 and 1200 gives 2; with one child it is
        // always 1.
        int type = getChildCount() > 1 && t >= getChildAt(1).getTop() ? 2 : 1;
        if (mListener != null) {
            mListener.scrollY(t);
        }
        if (type != partInView) {
            partInView = type;
            if (mListener != null) {
                mListener.onScollStateChange(type);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Records the start point that later moves are measured from.
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                // a touch stops a fling and keeps the drag
                mDragging = !mScroller.isFinished();
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is measured from the down point until a drag starts.
                float dy = Math.abs(ev.getY() - mLastY);
                // vertical moves only, so banners still swipe sideways
                if (dy > mTouchSlop && dy > Math.abs(ev.getX() - mLastX)) {
                    mDragging = true;
                    // Resets the reference to where the drag starts, so onTouchEvent doesn't jump
                    // by the slop distance.
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent, and the child that had it
        // gets a cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down arrives here when no child took it, so the reference point is set here
                // too.
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, and scrollBy with a positive value moves the
                // content up.
                float dy = mLastY - ev.getY();
                // A drag can also start here, when no child took the gesture and intercept never
                // marked it.
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // scrollBy goes through the clamping scrollTo.
                    scrollBy(0, (int) dy);
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
                    int v = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(v) > mMinFling) {
                        // The velocity is negated because a finger moving down scrolls toward the
                        // top; the upper limit is the same clamp scrollTo uses.
                        mScroller.fling(0, getScrollY(), 0, -v, 0, 0, 0, Math.max(0, mContentHeight - getHeight()));
                        postInvalidate();
                    }
                }
                // falls through
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Runs after both up and cancel, so the next gesture obtains a fresh tracker.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        // Always true, so the view keeps getting the gesture even from taps on areas no child
        // handles.
        return true;
    }
}
