package com.prisavia.baselib.baselib.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavia.baselib.baselib.imageloader.SImage;

/**
 * Holder of one list row or header: finds and caches the row's views by id, and sets their text,
 * images, visibility and clicks. The setters return the holder so calls can be chained.
 */
public class ViHolder extends RecyclerView.ViewHolder {
    protected Activity mContext;
    private SparseArray<View> views = new SparseArray<>();

    public ViHolder(Activity context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    /**
     * Inflates the layout on its own, for header views that are not made by an adapter.
     */
    public ViHolder(Activity context, int layoutId) {
        this(context, LayoutInflater.from(context).inflate(layoutId, null));
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * Loads the url into the ImageView at width x height, showing defaultRes while loading and on
     * failure.
     */
    public ViHolder setImageUrl(int viewId, String url, int width, int height, int defaultRes) {
        ImageView iv = getView(viewId);
        SImage.displayImage(mContext, iv, url, defaultRes, defaultRes, width, height, null);
        return this;
    }

    /**
     * true shows the view, false hides it (GONE).
     */
    public ViHolder setVisible(int viewId, boolean visible) {
        return setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public ViHolder setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
