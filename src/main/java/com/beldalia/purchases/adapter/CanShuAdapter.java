/*
 * Binds each spec row of the goods_data list into canshu_item, showing its title and value.
 */
package com.beldalia.purchases.adapter;

import android.app.Activity;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;

import java.util.Map;

/**
 * 商品参数列表 (goods_data): 每行参数名 title 和参数值 value。
 */
public class CanShuAdapter extends CustomAdapter {

    public CanShuAdapter(Activity context) {
        super(context, R.layout.canshu_item);
    }

    @Override
    public void bindItemHolder(ViHolder holder, Map<String, Object> data, int position) {
        // String concatenation turns a missing key into the text "null" instead of throwing.
        holder.setText(R.id.canshu_item_title, "" + data.get("title"));
        holder.setText(R.id.canshu_item_value, "" + data.get("value"));
    }
}
