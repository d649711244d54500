/*
 * Shows a list of SortModel rows that updateListView or clear replace as a whole; each replacement
 * calls notifyDataSetChanged. getView shows the letter header on a row only when that row's letter
 * differs from the row before it. The list must therefore already be sorted, for example with
 * PinyinComparator; otherwise a letter can get more than one header.
 */
package com.prisavia.baselib.baselib.searcherview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisavia.baselib.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Region list in PinyinComparator order; the first row of each letter shows that letter above
 * the name.
 */
public class SortAdapter extends BaseAdapter {
    private final Context mContext;
    private List<SortModel> list = new ArrayList<>();

    public SortAdapter(Context context) {
        mContext = context;
    }

    public void updateListView(List<SortModel> list) {
        // Keeps the caller's list by reference, so later changes the caller makes to it show only
        // after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public List<SortModel> getlist() {
        return list;
    }

    public void clear() {
        // Swaps in a new empty list instead of emptying the old one, so the list the caller passed
        // in earlier is left intact.
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.sort_item, parent, false);
        }
        TextView catalog = view.findViewById(R.id.sort_item_catalog);
        SortModel model = list.get(position);
        String letter = model.getSortLetters();
        // With letters A, A, B, the header shows at positions 0 and 2 and is hidden at 1.
        if (position == 0 || !letter.equals(list.get(position - 1).getSortLetters())) {
            catalog.setVisibility(View.VISIBLE);
            catalog.setText(letter);
        } else {
            // Recycled rows may still show a header from their last use, so the header is hidden
            // explicitly.
            catalog.setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.sort_item_title)).setText(model.getName());
        return view;
    }
}
