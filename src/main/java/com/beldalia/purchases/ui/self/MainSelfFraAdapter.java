/*
 * Grid adapter for the profile shortcuts, showing each item's name and icon, an optional badge and
 * a top marker. Items come from Units.getItemList() and are changed in place by setCounts,
 * setMessStatus and setSettingStatus. MainSelfFra then calls notifyDataSetChanged. Each position
 * maps to a fixed destination in onItemClicks, so the item order and those indexes must stay in
 * step.
 */
package com.beldalia.purchases.ui.self;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.bean.SelfItem;
import com.beldalia.purchases.ui.address.AddressMaUi;
import com.beldalia.purchases.ui.collect.BrowHisUi;
import com.beldalia.purchases.ui.collect.CollectUi;
import com.beldalia.purchases.ui.extension.SelfExtensionActivity;
import com.beldalia.purchases.ui.mess.MessUi;
import com.beldalia.purchases.ui.order.OrderUi;
import com.beldalia.purchases.ui.setting.SettingUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;

import java.util.List;

public class MainSelfFraAdapter extends RecyclerView.Adapter<MainSelfFraAdapter.SelfViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private List<SelfItem> items;
    private String member_type;

    public MainSelfFraAdapter(AppCompatActivity context, String member_type) {
        this.context = context;
        this.member_type = member_type;
        this.mInflater = LayoutInflater.from(context);
        // Must hold at least 11 items, since MainSelfFra passes an 11-entry array to setCounts and
        // setItem reads each index.
        this.items = Units.getItemList();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public SelfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.main_fra_self_item, parent, false);
        SelfViewHolder holder = new SelfViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelfViewHolder holder, final int position) {
        SelfItem item = (SelfItem) getItem(position);
        holder.main_fra_self_tv.setText("" + item.name);
        holder.main_fra_self_icon.setImageDrawable(BaseUnits.getBitmap(context, item.draw));

        // The marker shows on positions 4 to 7 only.
        if (position > 3 && position < 8) {
            holder.main_fra_self_top.setVisibility(View.VISIBLE);
        } else {
            holder.main_fra_self_top.setVisibility(View.GONE);
        }

        if (item.show) {
            holder.main_fra_self_count.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams badgeParams = (RelativeLayout.LayoutParams) holder.main_fra_self_count.getLayoutParams();
            // An empty count means a plain dot drawn at 15px square. Any count text gets the
            // larger 25px badge.
            if (TextUtils.isEmpty(item.count)) {
                badgeParams.width = badgeParams.height = (int) context.getResources().getDimension(R.dimen.dimen_15px);
            } else {
                badgeParams.width = badgeParams.height = (int) context.getResources().getDimension(R.dimen.dimen_25px);
            }
            holder.main_fra_self_count.setLayoutParams(badgeParams);
            holder.main_fra_self_count.setText("" + item.count);
        } else {
            // INVISIBLE, unlike GONE, keeps the badge's space, so the cell layout does not shift.
            holder.main_fra_self_count.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                onItemClicks(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Member type "2" hides the last item, "3" shows all and any other value shows none. E.g.
        // with 11 items that gives 10, 11 and 0.
        if (member_type.equals("2")) {
            return items.size() - 1;
        } else if (member_type.equals("3")) {
            return items.size();
        }
        return 0;
    }

    class SelfViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ImageView main_fra_self_icon;
        public TextView main_fra_self_tv;
        public TextView main_fra_self_count;
        public View main_fra_self_top;

        public SelfViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            init(itemView);
        }

        private void init(View view) {
            main_fra_self_icon = view.findViewById(R.id.main_fra_self_icon);
            main_fra_self_tv = view.findViewById(R.id.main_fra_self_tv);
            main_fra_self_count = view.findViewById(R.id.main_fra_self_count);
            main_fra_self_top = view.findViewById(R.id.main_fra_self_top);
        }
    }

    /**
     * Slots 6 and 7 show a dot without a number; all others show the count, e.g. counts[0] = 3
     * gives a badge "3".
     */
    public void setCounts(int[] counts) {
        for (int i = 0; i < counts.length; i++) {
            if (i != 6 && i != 7) {
                setItem(i, counts[i], "" + counts[i]);
            } else {
                setItem(i, counts[i], "");
            }
        }
    }

    public void setMessStatus(String status) {
        // Throws NumberFormatException on non-numeric text. A positive value shows the message dot
        // at slot 6.
        int unread = Integer.parseInt(status);
        setItem(6, unread, "");
    }

    public void setSettingStatus(String status) {
        // Same rule for the settings dot at slot 7.
        int settingsDot = Integer.parseInt(status);
        setItem(7, settingsDot, "");
    }

    private void setItem(int position, int status, String count) {
        SelfItem selfItem = (SelfItem) getItem(position);
        // Zero or a negative value hides the badge; the count text is passed either way.
        if (status > 0) {
            selfItem.setValues(true, count);
        } else {
            selfItem.setValues(false, count);
        }
        items.set(position, selfItem);
    }

    private void onItemClicks(int position) {
        if (position <= 3) {
            Intent mIntent = new Intent(context, OrderUi.class);
            // Order tabs: positions 0, 1 and 2 open types 1, 2 and 3, and position 3 opens type 0.
            // E.g. position 3 gives 4, which is reset to 0.
            int orderType = position + 1;
            if (orderType == 4) {
                orderType = 0;
            }
            mIntent.putExtra("type", orderType);
            context.startActivity(mIntent);
        } else if (position == 4) {
            context.startActivity(new Intent(context, BrowHisUi.class));
        } else if (position == 5) {
            context.startActivity(new Intent(context, CollectUi.class));
        } else if (position == 6) {
            context.startActivity(new Intent(context, MessUi.class));
        } else if (position == 7) {
            context.startActivity(new Intent(context, SettingUi.class));
        } else if (position == 8) {
            // Position 8 opens chat through Units instead of starting an activity here.
            Units.toChat(context);
        } else if (position == 9) {
            context.startActivity(new Intent(context, AddressMaUi.class));
        } else if (position == 10) {
            context.startActivity(new Intent(context, SelfExtensionActivity.class));
        }
    }

}
