/*
 * Shows a multi-choice list of contacts whose selection is the ids list of maps keyed by id. Rows
 * whose id appears in ids are drawn red with a check image. Tapping a row reports 0 if it was
 * drawn chosen and 1 if not, with the row data and ids, and leaves any change to the selection to
 * the listener. The list can start empty and be filled later through setList, and setIds swaps in
 * a new selection.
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

public class SortTwotPopAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater mInflater;
    private List<Map<String, Object>> list;
    private CallBackListener mListener;
    public ArrayList<HashMap<String, Object>> ids;
    private int type;

    public SortTwotPopAdapter(Context context, int type, List<Map<String, Object>> list, ArrayList<HashMap<String, Object>> ids, CallBackListener mListener) {
        this.context = context;
        this.mListener = mListener;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.list = list;
        this.ids = ids;
    }

    /**
     * This constructor starts with an empty list, so getCount is 0 until setList supplies rows.
     * ids is stored as given, and isChosen reads it for every drawn row.
     */
    public SortTwotPopAdapter(Context context, int type, ArrayList<HashMap<String, Object>> ids, CallBackListener mListener) {
        this.context = context;
        this.mListener = mListener;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.list = new ArrayList<>();
        this.ids = ids;
    }

    @Override
    public int getCount() {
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
        View view = mInflater.inflate(R.layout.sort_two_pop2_item, null);
        final TextView sort_two_pop2_item_tv = view.findViewById(R.id.sort_two_pop2_item_tv);
        final ImageView ssort_two_pop2_item_stat = view.findViewById(R.id.ssort_two_pop2_item_stat);
        sort_two_pop2_item_tv.setText("" + data.get("contact"));
        // The id is turned into text before the lookup, so numeric and string ids with the same
        // digits match.
        if (isChosen("" + data.get("id"))) {
            sort_two_pop2_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
            ssort_two_pop2_item_stat.setVisibility(View.VISIBLE);
        } else {
            sort_two_pop2_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
            ssort_two_pop2_item_stat.setVisibility(View.GONE);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ty;
                // ty is 0 when the check was visible and 1 when it was hidden, matching what the
                // user saw on screen.
                if (ssort_two_pop2_item_stat.getVisibility() == View.VISIBLE) {
                    ty = 0;
                } else {
                    ty = 1;
                }
                mListener.callBack(2, ty, data, ids);
            }
        });
        return view;
    }

    /**
     * A non-null argument is kept by reference. Null empties the current list in place, so with
     * the first constructor the caller's own list is cleared too.
     */
    public void setList(List<Map<String, Object>> lists) {
        if (lists != null) {
            this.list = lists;
        } else {
            this.list.clear();
        }
    }

    public void setIds(ArrayList<HashMap<String, Object>> ids) {
        this.ids = ids;
    }

    /**
     * Compares the text of each map's id key with id, and the first match ends the loop.
     */
    private boolean isChosen(String id) {
        boolean b = false;
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> map = ids.get(i);
            String idd = "" + map.get("id");
            if (id.equals(idd)) {
                b = true;
                break;
            }
        }
        return b;
    }
}
