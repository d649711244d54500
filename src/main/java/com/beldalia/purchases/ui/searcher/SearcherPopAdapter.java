/*
 * Backs a popup list for picking either a brand (type 1) or a category (any other type). Each row
 * is a map from the list. getView reads the name and id keys for the current type and marks the
 * row whose id equals the selected id: red text and the check image shown. A tap hands that row's
 * id and name to the listener. Nothing in this class changes ids after construction, so a tap does
 * not move the highlight by itself.
 */
package com.beldalia.purchases.ui.searcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.List;
import java.util.Map;

public class SearcherPopAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    private int type;  //1 品牌   2 类型
    private List<Map<String, Object>> list;
    private Context context;
    private String ids;
    private CallBackListener mListener;

    public SearcherPopAdapter(Context context, int type, String selectedId, List<Map<String, Object>> list, CallBackListener mListener) {
        this.context = context;
        this.mListener = mListener;
        this.mInflater = LayoutInflater.from(context);
        this.type = type;
        this.list = list;
        // ids is always null here since nothing set it before, so selectedId is taken as given and
        // null becomes "" so equals below never throws.
        if (ids == null) {
            ids = selectedId;
        }
        if (ids == null) {
            ids = "";
        }
    }

    @Override
    public int getCount() {
        // A null list gives an empty popup instead of a crash; getItem and getView still assume a
        // non-null list.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Map<String, Object> data = list.get(position);
        convertView = mInflater.inflate(R.layout.searcher_pop_item, null);

        TextView search_pop_item_tv = convertView.findViewById(R.id.search_pop_item_tv);
        ImageView search_pop_item_stat = convertView.findViewById(R.id.search_pop_item_stat);

        if (type == 1) {
            // String concatenation turns a missing key into the text "null". A missing brand_id is
            // then compared as "null" and matches only if the selected id is that same text.
            search_pop_item_tv.setText("" + data.get("brand_name"));
            String brand_id = "" + data.get("brand_id");
            if (ids.equals(brand_id)) {
                search_pop_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
                search_pop_item_stat.setVisibility(View.VISIBLE);
            } else {
                search_pop_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
                search_pop_item_stat.setVisibility(View.GONE);
            }
        } else {
            // Same id and name handling as the brand branch, using the category keys.
            String category_id = "" + data.get("category_id");
            search_pop_item_tv.setText("" + data.get("category_name"));
            if (ids.equals(category_id)) {
                search_pop_item_stat.setVisibility(View.VISIBLE);
                search_pop_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
            } else {
                search_pop_item_stat.setVisibility(View.GONE);
                search_pop_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id;
                String name;
                if (type == 1) {
                    id = "" + data.get("brand_id");
                    name = "" + data.get("brand_name");
                } else {
                    id = "" + data.get("category_id");
                    name = "" + data.get("category_name");
                }
                // Reports the pick with 2L first and the list type second, so one listener can
                // tell brand picks from category picks. Id and name go as strings; e.g. a brand
                // row {brand_id=12, brand_name=A} sends (2L, 1, "12", "A").
                mListener.callBack(2L, type, id, name);
            }
        });
        return convertView;
    }
}
