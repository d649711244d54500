package com.prisavia.baselib.baselib.base;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter over a list of maps: every row is inflated from one layout, and the
 * caller fills it in bindItemHolder.
 */
public abstract class CustomAdapter extends RecyclerView.Adapter<ViHolder> {
    protected Activity mContext;
    private int layoutId;
    /** The rows; getList() gives the same list. */
    public List<Map<String, Object>> mList = new ArrayList<>();

    public CustomAdapter(Activity context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public CustomAdapter(Activity context, List<Map<String, Object>> list, int layoutId) {
        this(context, layoutId);
        setList(list);
    }

    /**
     * Fills the row at position from its data map.
     */
    public abstract void bindItemHolder(ViHolder holder, Map<String, Object> data, int position);

    @Override
    public ViHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here: RecyclerView adds the row itself, and parent only supplies the layout
        // params.
        return new ViHolder(mContext, LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViHolder holder, int position) {
        bindItemHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<Map<String, Object>> getList() {
        return mList;
    }

    /**
     * Replaces the data with a copy of the rows; null leaves it empty.
     */
    public void setList(List<Map<String, Object>> data) {
        // A new list, so one handed out earlier by getList() no longer follows the adapter.
        mList = new ArrayList<>();
        addList(data);
    }

    /**
     * Appends the rows to the current data; null adds nothing.
     */
    public void addList(List<Map<String, Object>> data) {
        // None of these methods notifies the adapter; the caller must call notifyDataSetChanged or
        // similar to redraw.
        if (data != null) {
            mList.addAll(data);
        }
    }

    public void setItem(int position, Map<String, Object> data) {
        // position must already exist; set does not append.
        mList.set(position, data);
    }

    public void clear() {
        mList.clear();
    }
}
