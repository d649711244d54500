/*
 * Shows a summary of amounts and settlement dates and links to the bill list and record list
 * screens. Each time the screen resumes, SelfExtensionP requests the data, and its success
 * callback calls setSelfExtensionIfo to fill the text views. initData must have created the
 * presenter before onResume runs, otherwise the fetch has no presenter to use.
 */
package com.beldalia.purchases.ui.extension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.Eyes;

import java.util.Map;

/**
 * SelfExtension Activity
 */
public class SelfExtensionActivity extends SActivity {

    @BindView(R.id.self_extension_root)
    LinearLayout self_extension_root;
    @BindView(R.id.self_extension_total)
    TextView self_extension_total;
    @BindView(R.id.self_extension_toast)
    TextView self_extension_toast;
    @BindView(R.id.self_extension_time)
    TextView self_extension_time;
    @BindView(R.id.self_extension_current)
    TextView self_extension_current;
    @BindView(R.id.self_extension_used)
    TextView self_extension_used;
    @BindView(R.id.self_extension_not)
    TextView self_extension_not;

    private SelfExtensionP selfExtensionP;

    @Override
    public void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blues));
        self_extension_root.setBackgroundDrawable(BaseUnits.getBitmap(this,R.mipmap.icon_shouxin));
        // Created once here rather than in onResume, so one presenter serves every resume.
        selfExtensionP = new SelfExtensionP(this);
    }

    @Override
    protected void onResume() {
        // Fetching on every resume refreshes the figures after returning from the bill or record
        // screens.
        getSelfExtensionInfo();
        super.onResume();
    }

    /**
     * 获取自营额度信息
     */
    private void getSelfExtensionInfo() {
        selfExtensionP.getSelfExtensionInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfextension;
    }


    @OnClick({R.id.title_back, R.id.self_extension_tab1, R.id.self_extension_tab2})
    void onclicks(View v) {
        // One handler serves all three views and tells them apart by id. Back closes the screen,
        // tab1 opens BillListActivity and tab2 opens RecordsListActivity.
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (R.id.self_extension_tab1 == v.getId()) {
            startActivity(new Intent(this, BillListActivity.class));
        } else if (R.id.self_extension_tab2 == v.getId()) {
            startActivity(new Intent(this, RecordsListActivity.class));
        }
    }


    /**
     * 设置自营额度信息
     */
    public void setSelfExtensionIfo(Map<String, Object> info) {
        // Each value is concatenated into text, so a missing key shows as null. Amounts get a ￥
        // prefix, and check_date is shown as a day of each month, e.g. 15 reads as the 15th.
        self_extension_total.setText("￥" + info.get("credit_all"));
        self_extension_toast.setText("结算日 每月" + info.get("check_date") + "号");
        self_extension_time.setText("下一个结算日 " + info.get("next_date"));
        self_extension_current.setText("￥" + info.get("credit_normal"));
        self_extension_used.setText("￥" + info.get("credit_used"));
        self_extension_not.setText("￥" + info.get("credit_limit"));
    }
}
