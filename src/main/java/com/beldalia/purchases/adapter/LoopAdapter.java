/*
 * Base for endlessly scrolling lists. Subclasses implement only bindItemHolder and are handed the
 * real row index.
 */
package com.beldalia.purchases.adapter;

import android.app.Activity;

import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;

/**
 * 循环滚动的横向列表: 有数据时条目数为 Integer.MAX_VALUE, 第 position 条显示第 position % 数据数 行。
 */
public abstract class LoopAdapter extends CustomAdapter {

    public LoopAdapter(Activity context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * 实际数据条数
     */
    public int getItemRawCount() {
        return getList().size();
    }

    @Override
    public int getItemCount() {
        return getItemRawCount() > 0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public void onBindViewHolder(ViHolder holder, int position) {
        // No bind happens for an empty list, because getItemCount is then 0, so the modulo never
        // divides by zero. With 3 rows, position 7 binds row 1.
        int real = position % getItemRawCount();
        bindItemHolder(holder, getList().get(real), real);
    }
}
