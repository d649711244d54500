/*
 * Shows a paged list of records, each with a date, a time and a price taken from a map, under a
 * blue title bar with the right title button hidden. Paging and the empty view come from
 * BaseListUi. loadInfos hands the activity's index to RecordsListP, which fetches that page.
 */
package com.beldalia.purchases.ui.extension;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.Eyes;
import com.prisavia.baselib.baselib.baseuntil.TimeUntil;

import java.util.Map;

/**
 * RecordsList Activity
 */
public class RecordsListActivity extends BaseListUi {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title)
    RelativeLayout title;

    RecordsListP recordsListP;

    @Override
    public void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blues));
        initEmptView("没有清算记录哦~~", R.mipmap.state_kong, null);
        title.setBackgroundDrawable(BaseUnits.getBitmap(this,R.mipmap.daohanglan_blue));
        // Created before super.initData, so the presenter already exists if the base setup
        // triggers loadInfos.
        recordsListP = new RecordsListP(this, this);
        super.initData(savedInstanceState);
        title_name.setText("清算记录");
        title_right.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_recordslist;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.recordslist_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, Map<String, Object> data, int position) {

        // The time value is read as seconds and multiplied by 1000 to get milliseconds. A missing
        // value becomes the string null, and Long.parseLong then throws NumberFormatException.
        String date_time = TimeUntil.timeStampToDate(Long.parseLong(data.get("time") + "") * 1000);
        // The split assumes a 10-character date, a separator at index 10 and the time after it, as
        // in a yyyy-MM-dd HH:mm:ss string. A shorter string throws.
        String date = date_time.substring(0, 10);
        String time = date_time.substring(11, date_time.length());
        holder.setText(R.id.recordslist_item_date, date + "");
        holder.setText(R.id.recordslist_item_time, time + "");
        holder.setText(R.id.recordslist_item_price, "￥" + data.get("price"));
    }


    @OnClick(R.id.title_back)
    void onClicks(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    @Override
    public void loadInfos() {
        // The index must be passed before getRecordsList, because that request is built from
        // index.
        recordsListP.setIndex(index);
        recordsListP.getRecordsList();
    }

}
