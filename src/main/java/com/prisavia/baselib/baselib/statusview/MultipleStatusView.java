package com.prisavia.baselib.baselib.statusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows either its content (the children from the layout, left as they are) or one of the
 * loading, error and no-network views, made when first needed and laid over the content.
 * A retry listener set with setOnRetryClickListener is called by taps on the error and no-network
 * views.
 */
public class MultipleStatusView extends RelativeLayout {
    private View loadingView;
    private View errorView;
    private View noNetworkView;
    private OnClickListener retryListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener listener) {
        this.retryListener = listener;
    }

    public void showContent() {
        // null matches no status view, so all of them hide and the content shows.
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            // Each status view is made once and then reused. The retry listener is read at tap
            // time, so it may be set before or after.
            loadingView = statusView(new ProgressBar(getContext()), "加载中...", false);
        }
        show(loadingView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = statusView(null, "加载失败，点击重试", true);
        }
        show(errorView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) {
            noNetworkView = statusView(null, "网络异常，点击重试", true);
        }
        show(noNetworkView);
    }

    /**
     * Shows the given status view over the content and hides the others; null shows the content.
     */
    private void show(View status) {
        // Views never made are skipped. The content children are never hidden, only covered.
        for (View v : new View[]{loadingView, errorView, noNetworkView}) {
            if (v != null) {
                v.setVisibility(v == status ? VISIBLE : GONE);
            }
        }
    }

    private View statusView(View top, String text, boolean retry) {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // White, so the content underneath doesn't show through.
        box.setBackgroundColor(Color.WHITE);
        // Clickable so touches don't reach the content underneath.
        box.setClickable(true);
        if (top != null) {
            box.addView(top);
        }
        TextView tv = new TextView(getContext());
        tv.setText(text);
        box.addView(tv);
        if (retry) {
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time; a tap with no listener set does nothing.
                    if (retryListener != null) {
                        retryListener.onClick(v);
                    }
                }
            });
        }
        // Added last, so it is drawn over the content; MATCH_PARENT covers the whole view.
        addView(box, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return box;
    }
}
