package com.prisavia.baselib.baselib.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header views, pull-down refresh and load-more at the end. The adapter given to
 * setAdapter is wrapped: row 0 is the refresh header, then the added header views, then the
 * adapter's rows, then the load-more footer (while load-more is enabled).
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Types 10000 and up are reserved for the fixed rows. The inner adapter's view types must stay
     * below 10000, or isFixed takes its rows for fixed ones.
     */
    private static final int TYPE_REFRESH = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER = 10002;

    private final List<View> headerViews = new ArrayList<>();
    private final LinearLayout refreshHeader;
    private final ProgressBar refreshProgress;
    private final TextView refreshText;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerText;
    /** Pull height from which a release starts a refresh. */
    private final int refreshHeight;
    private WrapAdapter wrapAdapter;
    private View emptyView;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private boolean footerSpinner = true;
    /**
     * A value of -1 means there is no previous touch position.
     */
    private float lastY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Any change of the caller's adapter redraws the whole wrapped list and the empty view. */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Positions are shifted by the header rows, so the whole wrapped list is redrawn
            // instead of passing on the ranges.
            wrapAdapter.notifyDataSetChanged();
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 60dp. At density 3 it is 180 px, which gives a bar padding of 30 px and a 90 px
        // spinner.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        refreshProgress = new ProgressBar(context);
        refreshText = new TextView(context);
        refreshHeader = bar(refreshProgress, refreshText, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // These layout params must be set before setHeaderHeight, which reads and changes them.
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerProgress = new ProgressBar(context);
        footerText = new TextView(context);
        footer = bar(footerProgress, footerText, Gravity.CENTER);
        // The header starts folded to height 0; pulling grows it.
        setHeaderHeight(0);
        // The footer starts with no spinner, no text and no padding.
        showFooter(false, null);
    }

    private LinearLayout bar(ProgressBar progress, TextView text, int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(gravity);
        int pad = refreshHeight / 6;
        bar.setPadding(0, pad, 0, pad);
        bar.addView(progress, new LinearLayout.LayoutParams(refreshHeight / 2, refreshHeight / 2));
        bar.addView(text);
        return bar;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            // Turning load-more off also ends a load in progress. The notify call drops the footer
            // row.
            loadingData = false;
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A negative style shows the refresh header's text without a spinner; any other shows both.
     */
    public void setRefreshProgressStyle(int style) {
        refreshProgress.setVisibility(style < 0 ? GONE : VISIBLE);
    }

    /**
     * A negative style shows "loading" in the footer without a spinner; any other shows both.
     */
    public void setLoadingMoreProgressStyle(int style) {
        footerSpinner = style >= 0;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The view shown instead of this list while the adapter has no rows.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    /**
     * Ends a refresh: folds the header away and allows loading more again.
     */
    public void refreshComplete() {
        refreshing = false;
        setHeaderHeight(0);
        // This also clears the "no more" text, so load-more works again after a refresh.
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingData = false;
        // Under noMore the footer keeps its "没有更多了" text.
        if (!noMore) {
            showFooter(false, null);
        }
    }

    /**
     * true stops further load-more calls and says so in the footer, until the next refresh.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingData = false;
        showFooter(false, noMore ? "没有更多了" : null);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // The old inner adapter stops driving this list before the new one is wrapped.
            wrapAdapter.inner.unregisterAdapterDataObserver(observer);
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // The adapter must not be null.
        adapter.registerAdapterDataObserver(observer);
        // The span lookup needs both the wrap adapter and the layout manager, so it is set from
        // whichever of the two setters runs last.
        fullSpanRows();
        checkEmpty();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullSpanRows();
    }

    /** In a grid the refresh header, header views and footer take a whole row. */
    private void fullSpanRows() {
        if (getLayoutManager() instanceof GridLayoutManager && wrapAdapter != null) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter.isFixed(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    private void checkEmpty() {
        if (emptyView != null && wrapAdapter != null) {
            // Only the caller's rows count, not the header or footer rows.
            boolean empty = wrapAdapter.inner.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // An event that arrives with no recorded position, such as a move whose down was not seen,
        // starts from its own position.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates do not shift when the header resizes or the list moves.
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (canPull()) {
                    // Half the finger's travel, so the header follows with some resistance.
                    int height = Math.max(0, refreshHeader.getLayoutParams().height + (int) (dy / 2));
                    setHeaderHeight(height);
                    if (height > 0) {
                        // Skipping super while the header is open keeps the list from scrolling
                        // along with the pull.
                        return false;
                    }
                }
                break;
            // Up, cancel and every other action end the gesture.
            default:
                lastY = -1;
                int height = refreshHeader.getLayoutParams().height;
                if (canPull() && height > 0) {
                    // refreshing is set before setHeaderHeight so the header text reads "正在刷新...".
                    // The header then stays open at refreshHeight until refreshComplete().
                    if (height >= refreshHeight) {
                        refreshing = true;
                        setHeaderHeight(refreshHeight);
                        if (loadingListener != null) {
                            loadingListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Pulling works at the top of the list (the refresh header is laid out only there), and not
     * during a refresh.
     */
    private boolean canPull() {
        // The header has a parent only while row 0 is attached.
        return pullRefreshEnabled && !refreshing && refreshHeader.getParent() != null;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
        // The text depends on refreshing, so callers update refreshing before calling this.
        refreshText.setText(refreshing ? "正在刷新..." : height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
    }

    /**
     * Starts loading more when a scroll stops with the last row in sight, in a list longer than
     * the screen.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The layout manager must be a LinearLayoutManager or a subclass such as
        // GridLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        // the last row before the footer
        boolean atEnd = lm.findLastVisibleItemPosition() >= lm.getItemCount() - 2;
        if (state == SCROLL_STATE_IDLE && loadingListener != null && loadingMoreEnabled && !loadingData
                && !noMore && !refreshing && atEnd && lm.getItemCount() > lm.getChildCount()) {
            // loadingData is set before the callback so later idle states don't ask again until
            // loadMoreComplete or setNoMore.
            loadingData = true;
            showFooter(true, "正在加载...");
            loadingListener.onLoadMore();
        }
    }

    /** Footer with a spinner and/or text; with neither it folds to no height. */
    private void showFooter(boolean spinner, String text) {
        footerProgress.setVisibility(spinner && footerSpinner ? VISIBLE : GONE);
        footerText.setVisibility(text == null ? GONE : VISIBLE);
        footerText.setText(text);
        // The padding is there only when text shows, so a footer with just a spinner has none.
        footer.setPadding(0, text == null ? 0 : refreshHeight / 6, 0, text == null ? 0 : refreshHeight / 6);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            this.inner = adapter;
        }

        /** Rows that are not the caller's: refresh header, header views and footer. */
        boolean isFixed(int position) {
            // This holds only while inner view types stay below TYPE_REFRESH.
            return getItemViewType(position) >= TYPE_REFRESH;
        }

        @Override
        public int getItemCount() {
            // The refresh header row is always counted, even when pull refresh is disabled.
            return 1 + headerViews.size() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position <= headerViews.size()) {
                // Each header view gets its own type, so onCreateViewHolder can return that very
                // view. With two headers, positions 1 and 2 get types 10002 and 10003.
                return TYPE_HEADER + position - 1;
            }
            int index = position - 1 - headerViews.size();
            // An index past the inner rows can only be the footer.
            return index < inner.getItemCount() ? inner.getItemViewType(index) : TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH) {
                view = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = footer;
            } else if (viewType >= TYPE_HEADER) {
                // The header view itself becomes the holder's view, so each header view can appear
                // only once.
                view = headerViews.get(viewType - TYPE_HEADER);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // Views added without layout params take the full width.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed rows are ready-made views with nothing to bind.
            if (!isFixed(position)) {
                // With two header views, wrapped position 3 is the inner adapter's position 0.
                inner.onBindViewHolder(holder, position - 1 - headerViews.size());
            }
        }
    }
}
