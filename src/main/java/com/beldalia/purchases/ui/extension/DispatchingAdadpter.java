/*
 * Shows entries, each a map with a name and an id, as text rows, and highlights the row whose id
 * matches the adapter's delivery_id. Clicking a row passes that row's map to the CallBackListener.
 * The adapter never changes delivery_id itself, so the highlight moves only after the owner calls
 * setDid and refreshes the list. Data comes in through setList.
 */
package com.beldalia.purchases.ui.extension;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DispatchingAdadpter extends BaseAdapter {

    private List<Map<String, Object>> mList; // 数据集合
    private LayoutInflater inflater;
    private Context context;
    private String delivery_id;
    private CallBackListener listener;

    public DispatchingAdadpter(Context context, CallBackListener listener, String delivery_id) {
        this.context = context;
        this.delivery_id = delivery_id;
        inflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {

        // setList may store null, which counts as zero rows. getView is only asked for positions
        // below this count, so mList is non-null whenever it runs.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {

        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 为每一个Item创建View
        View itemView = inflater.inflate(R.layout.dispathching_item, null);
        TextView dispathching_item_tv = itemView
                .findViewById(R.id.dispathching_item_tv);
        Map<String, Object> map = (Map<String, Object>) getItem(position);
        int selected = getSelectedPosition();
        // If no id matches, getSelectedPosition returns 0, so the first row is highlighted by
        // default.
        if (selected == position) {
            dispathching_item_tv.setBackgroundDrawable(BaseUnits.getBitmap(context, R.mipmap.icon_anniu_resd));
            dispathching_item_tv.setTextColor(context.getResources().getColor(R.color.reds_color));
        } else {
            dispathching_item_tv.setBackgroundDrawable(BaseUnits.getBitmap(context, R.mipmap.icon_anniu_gray));
            dispathching_item_tv.setTextColor(context.getResources().getColor(R.color.name_color));
        }
        // Concatenating with an empty string shows a missing name as the text null.
        dispathching_item_tv.setText(map.get("name") + "");
        //点击选中一个
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver gets the clicked row's own map. The two 1L values and null are the
                // same for every row.
                listener.callBack(1L, 1L, map, null);
            }
        });
        return itemView;
    }

    public void setList(List<Map<String, Object>> list) {

        // Stores the caller's list reference without notifying, so the caller must refresh the
        // view afterwards.
        this.mList = list;

    }

    /**
     * 获取当前的状况
     */
    private int getSelectedPosition() {
        int selected = 0;
        for (int i = 0; i < mList.size(); i++) {
            Map<String, Object> map = mList.get(i);
            // Ids are compared as strings, so an id of 7 stored as a number or as text matches a
            // delivery_id of "7". For ids [3, 7] that gives 1. A null delivery_id never matches.
            String ids = map.get("id") + "";
            if (ids.equals(delivery_id)) {
                selected = i;
                break;
            }
        }
        return selected;
    }

    public void setDid(String delivery_id) {
        this.delivery_id = delivery_id;
    }


    public List<Map<String, Object>> getList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }
}
