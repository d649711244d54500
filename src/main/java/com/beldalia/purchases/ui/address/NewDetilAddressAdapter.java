/*
 * Holds the search results shown by NewDetilAddressActiivty and draws each one as a row with the
 * place's title and snippet. The activity fills it with clear and addAll and then calls
 * notifyDataSetChanged itself. A tapped row reports back through the CallBackListener given to the
 * constructor.
 */
package com.beldalia.purchases.ui.address;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.ArrayList;
import java.util.List;

public class NewDetilAddressAdapter extends RecyclerView.Adapter<NewDetilAddressAdapter.NewDetilAddressHolder> {
    public AppCompatActivity mContext;
    public List<PoiItem> mList;
    public LayoutInflater mInflater;
    /**
     * Receives row taps; NewDetilAddressActiivty passes itself here.
     */
    public CallBackListener listener;

    public NewDetilAddressAdapter(AppCompatActivity context, CallBackListener listener) {
        mList = new ArrayList<>();
        mContext = context;
        this.listener = listener;
        mInflater = LayoutInflater.from(context);
    }

    public List<PoiItem> getList() {
        // Never returns null: a missing list is replaced with an empty one first.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    @Override
    public NewDetilAddressHolder onCreateViewHolder(ViewGroup parent, int type) {
        View itemView = mInflater.inflate(R.layout.newdetail_address_item, parent, false);
        NewDetilAddressHolder holder = new NewDetilAddressHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewDetilAddressHolder holder, int position) {
        PoiItem item = mList.get(position);
        holder.newdetail_item_name.setText(item.getTitle());
        holder.newdetail_item_mess.setText(item.getSnippet());
        // A new listener on every bind captures that row's item, so a reused holder reports the
        // item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 with the title as data1 is what the activity's callBack expects before
                // it fills the input.
                listener.callBack(1, 0, item.getTitle(), item);
            }
        });
    }

    /**
     * Keeps the caller's list itself, so later addAll and clear change that same list; null is
     * ignored.
     */
    public void setList(List<PoiItem> list) {
        if (list != null) {
            mList = list;
        }
    }

    public void addAll(List<PoiItem> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return (null == mList) ? 0 : mList.size();
    }

    public class NewDetilAddressHolder extends RecyclerView.ViewHolder {
        TextView newdetail_item_name, newdetail_item_mess;
        View newdetail_item_line;

        public NewDetilAddressHolder(View itemView) {
            super(itemView);
            newdetail_item_name = itemView.findViewById(R.id.newdetail_address_item_name);
            newdetail_item_mess = itemView.findViewById(R.id.newdetail_address_item_mess);
            newdetail_item_line = itemView.findViewById(R.id.newdetail_address_item_line);
        }
    }
}
