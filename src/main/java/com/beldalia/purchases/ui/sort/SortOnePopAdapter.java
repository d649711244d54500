/*
 * Backs a pop-up list of categories (type 1) or places (type 2) in which several rows can be
 * chosen. Each row shows the item's name, and when the row's id appears in the ids selection it is
 * drawn red with its check image visible. Tapping a row does not change the selection here.
 * Instead it reports to the listener 0 if the row was drawn chosen and 1 if not, together with the
 * row data and ids. A change to the selection shows only when rows are drawn again.
 */
package com.beldalia.purchases.ui.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortOnePopAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater mInflater;
    private List<Map<String, Object>> list;
    private CallBackListener mListener;
    /**
     * ids is public and held by reference, so edits made to that list from outside show the next
     * time rows are drawn.
     */
    public ArrayList<HashMap<String, Object>> ids;
    /**
     * type selects the keys: 1 uses category_name and category_id, 2 uses place_name and place_id;
     * any other value leaves the row text and check as the layout defines them.
     */
    private int type;

    public SortOnePopAdapter(Context context, int type, ArrayList<HashMap<String, Object>> ids, List<Map<String, Object>> list, CallBackListener mListener) {
        this.context = context;
        this.mListener = mListener;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.list = list;
        this.ids = ids;
        // A null selection becomes an empty list so isCategoryChosen and isPlaceChosen can loop
        // without a null check.
        if (ids == null) {
            this.ids = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not reached for it.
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
        // Each call inflates a fresh row, so the text colour and check visibility below are set
        // from scratch every time.
        View view = mInflater.inflate(R.layout.sort_one_pop_item, null);
        final TextView sorts_one_pop_item_tv = view.findViewById(R.id.sorts_one_pop_item_tv);
        final ImageView sorts_one_pop_item_stat = view.findViewById(R.id.sorts_one_pop_item_stat);
        if (type == 1) {
            sorts_one_pop_item_tv.setText("" + data.get("category_name"));
            // Ids are compared as strings: "" + value turns both 5 and "5" into "5", so they
            // match.
            if (isCategoryChosen("" + data.get("category_id"))) {
                sorts_one_pop_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
                sorts_one_pop_item_stat.setVisibility(View.VISIBLE);
            } else {
                sorts_one_pop_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
                sorts_one_pop_item_stat.setVisibility(View.GONE);
            }

        } else if (type == 2) {
            sorts_one_pop_item_tv.setText("" + data.get("place_name"));
            if (isPlaceChosen("" + data.get("place_id"))) {
                sorts_one_pop_item_stat.setVisibility(View.VISIBLE);
                sorts_one_pop_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
            } else {
                sorts_one_pop_item_stat.setVisibility(View.GONE);
                sorts_one_pop_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
            }

        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ty;
                // The flag is read from the check image as drawn: ty is 0 when the check was
                // visible and 1 when it was hidden.
                if (sorts_one_pop_item_stat.getVisibility() == View.VISIBLE) {
                    ty = 0;
                } else {
                    ty = 1;
                }
                // Every row click passes 2 as the first argument, followed by the flag, this row's
                // map and the current selection list.
                mListener.callBack(2, ty, data, ids);
            }
        });
        return view;
    }

    /**
     * Unlike the constructor, this does not turn null into an empty list, so callers need to pass
     * a list.
     */
    public void setIds(ArrayList<HashMap<String, Object>> ids) {
        this.ids = ids;
    }

    /**
     * Linear scan that stops at the first map whose category_id text equals id, so duplicate
     * entries in ids make no difference.
     */
    private boolean isCategoryChosen(String id) {
        boolean b = false;
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> map = ids.get(i);
            String idd = "" + map.get("category_id");
            if (id.equals(idd)) {
                b = true;
                break;
            }
        }
        return b;
    }

    private boolean isPlaceChosen(String id) {
        boolean b = false;
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> map = ids.get(i);
            String idd = "" + map.get("place_id");
            if (id.equals(idd)) {
                b = true;
                break;
            }
        }
        return b;
    }
}
