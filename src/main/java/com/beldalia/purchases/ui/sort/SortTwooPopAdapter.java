/*
 * Shows a single-choice list of contacts and draws in red the row whose id equals cid. Tapping a
 * row reports its position, id and contact text to the listener. The highlight moves only after
 * setSle supplies a new cid and the rows are drawn again.
 */
package com.beldalia.purchases.ui.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.List;
import java.util.Map;

public class SortTwooPopAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater mInflater;
    private List<Map<String, Object>> list;
    private CallBackListener mListener;
    private int type;
    /**
     * When cid is null no row is highlighted, because equals(null) is always false.
     */
    private String cid;

    public SortTwooPopAdapter(Context context, int type, String cid, List<Map<String, Object>> list, CallBackListener mListener) {
        this.context = context;
        this.mListener = mListener;
        mInflater = LayoutInflater.from(context);
        this.type = type;
        this.cid = cid;
        this.list = list;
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
        View view = mInflater.inflate(R.layout.sort_two_pop1_item, null);
        final TextView sorts_two_pop1_item_tv = view.findViewById(R.id.sorts_two_pop1_item_tv);
        sorts_two_pop1_item_tv.setText("" + data.get("contact"));
        String ids = "" + data.get("id");
        // Ids compare as text, so an id of 12 becomes "12" and matches a cid of "12".
        if (ids.equals(cid)) {
            sorts_two_pop1_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
        } else {
            sorts_two_pop1_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id and name are read at click time from the same map that was captured for this
                // row.
                String id = "" + data.get("id");
                String name = "" + data.get("contact");
                // The first argument is always 2; position is this row's index in list.
                mListener.callBack(2, position, id, name);
            }
        });
        return view;
    }

    public void setSle(String cid) {
        this.cid = cid;
    }
}
