/*
 * Adapts a ShareItem list for an AdapterView, recycling cells through convertView. Each getView
 * call rebinds the icon, the name and the click handler, so a recycled cell always acts on the
 * item it currently shows. The listener is chosen when the cell is clicked, not when it is bound.
 */
package com.beldalia.purchases.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.bean.ShareItem;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

import java.util.List;

/**
 * 分享面板的图标格子; 点一项交给 ShareListener, 没设时回调 (5, 0, 分享项, null)。
 */
public class ShareAdapter extends BaseAdapter {
    /**
     * Used only as the context for the inflater.
     */
    private SActivity activity;
    private CallBackListener listener;
    private List<ShareItem> items;
    private ShareListener shareListener;

    public interface ShareListener {
        void shareData(ShareItem shareItem, int position);
    }

    public ShareAdapter(SActivity activity, CallBackListener listener, List<ShareItem> items) {
        this.activity = activity;
        this.listener = listener;
        this.items = items;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.share_item, parent, false);
        }
        final ShareItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.share_item_img)).setImageResource(item.draw);
        ((TextView) convertView.findViewById(R.id.share_item_name)).setText(item.name);
        // A new listener is set on every bind, so the captured item and position match the row
        // this recycled view now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a ShareListener set after the grid is shown still
                // takes effect.
                if (shareListener != null) {
                    shareListener.shareData(item, position);
                } else {
                    listener.callBack(5, 0, item, null);
                }
            }
        });
        return convertView;
    }
}
