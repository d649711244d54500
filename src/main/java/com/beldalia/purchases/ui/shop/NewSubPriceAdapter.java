/*
 * Binds one price row per map in the list, showing its "title" and its "value" after a currency
 * sign; only the last row shows the line view, so that line appears once, below the whole price
 * list.
 */
package com.beldalia.purchases.ui.shop;

import android.support.v7.app.AppCompatActivity;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;

import java.util.List;
import java.util.Map;

public class NewSubPriceAdapter extends CustomAdapter {

    public NewSubPriceAdapter(AppCompatActivity context, List<Map<String, Object>> price_list) {
        super(context, price_list, R.layout.order_bottom_price_item);
    }

    @Override
    public void bindItemHolder(ViHolder holders, Map<String, Object> datas, int position) {
        holders.setText(R.id.order_bottom_price_item_keys, datas.get("title") + "");
        holders.setText(R.id.order_bottom_price_item_values, "￥" + datas.get("value"));
        // getItemCount counts the rows of the list given to the constructor, and because rows are
        // recycled the line's visibility is set in both branches.
        if (position == getItemCount() - 1) {
            holders.setVisible(R.id.order_bottom_price_item_lines, true);
        } else {
            holders.setVisible(R.id.order_bottom_price_item_lines, false);
        }
    }
}
