/*
 * Lists bills between a start and an end date, defaulting to one day ago through now. Tapping
 * either date tab opens a day picker; status records which tab was tapped, so setTimes knows which
 * bound to change after checking it with Units.differentDays. Each accepted change updates the
 * shown date and weekday, stores the value from Units.getTimesForStr in startTime or endTime, and
 * reloads from page 1. loadInfos sends both values to BillListP divided by 1000, and tapping a row
 * opens BillInfoActivity with that bill's id.
 */
package com.beldalia.purchases.ui.extension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.Eyes;
import com.prisavia.baselib.baselib.baseuntil.TimeUntil;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 *  账单 集合页面
 */
public class BillListActivity extends BaseListUi {

  @BindView(R.id.title) RelativeLayout title;
  @BindView(R.id.title_name) TextView title_name;
  @BindView(R.id.title_right) TextView title_right;
  @BindView(R.id.billlist_time1) TextView billlist_time1;
  @BindView(R.id.billlist_xq1) TextView billlist_xq1;
  @BindView(R.id.billlist_time2) TextView billlist_time2;
  @BindView(R.id.billlist_xq2) TextView billlist_xq2;

  BillListP billListP;
  /**
   * 0 until a tab is tapped, then 1 for the start tab or 2 for the end tab; setTimes treats every
   * value other than 1 as the end date.
   */
  private int status = 0;
  private Date date1;
  private Date date2;
  /**
   * Filled from Units.getTimesForStr in setStartDate and setEndDate; loadInfos divides them by
   * 1000.
   */
  private long startTime;
  private long endTime;

  @Override public void initData(Bundle savedInstanceState) {
    Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.blues));
    initEmptView("没有账单记录哦~~", R.mipmap.state_kong, null);
    title.setBackgroundDrawable(BaseUnits.getBitmap(this, R.mipmap.daohanglan_blue));
    billListP = new BillListP(this, this);
    // The range must be set before super.initData, which may trigger the first load using
    // startTime and endTime.
    setdefault();
    // Runs after setdefault so any first load in the base class already sees both bounds.
    super.initData(savedInstanceState);
    title_name.setText("账单明细");
    title_right.setVisibility(View.GONE);
  }

  //默认值
  private void setdefault() {
    // Moving back one calendar day keeps the time of day, so the default start is exactly one day
    // before the default end.
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.DATE, -1);
    date1 = cal.getTime();
    date2 = new Date();
    setStartDate(date1);
    setEndDate(date2);
  }

  @Override public int getItemLayoutId() {
    return R.layout.recordslist_item;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_billlist;
  }

  @Override public void bindItemHolders(ViHolder holder, Map<String, Object> data, int pos) {
    holder.setText(R.id.recordslist_item_date, "订单号："+data.get("order_no"));
    // deal_time is treated as seconds and multiplied by 1000 for milliseconds; a missing value
    // fails in Long.parseLong.
    String times = TimeUntil.timeStampToDate(Long.parseLong("" + data.get("deal_time")) * 1000);
    holder.setText(R.id.recordslist_item_time, "" + times);
    holder.setText(R.id.recordslist_item_price, "￥" + data.get("order_price"));
    // The listener is set on every bind, so a recycled row opens the bill it currently shows.
    holder.getItemView().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent mIntent = new Intent(BillListActivity.this, BillInfoActivity.class);
        mIntent.putExtra("bid", ""+data.get("id"));
        startActivity(mIntent);
      }
    });
  }

  @OnClick({ R.id.title_back, R.id.billlist_tab1, R.id.billlist_tab2 }) void onClicks(View view) {
    if(view.getId()==R.id.title_back){
      finish();
    } else if (R.id.billlist_tab1 == view.getId()) {
      status = 1;
      showTimePicker();
    } else if (R.id.billlist_tab2 == view.getId()) {
      status = 2;
      showTimePicker();
    }
  }

  private void showTimePicker() {
    TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {
        setTimes(date);
      }
    }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
        .setTitleText("时间选择")
        .setCancelText("取消")
        .setSubmitText("确定")
        .build();
    // The picker always opens on the current date, not on the bound being edited.
    pvTime.setDate(Calendar.getInstance());
    pvTime.show();
  }

  private void setTimes(Date date) {
    if (status == 1) {
      // The new start is compared with the current end date2 and accepted only when the difference
      // is zero or more.
      int days = Units.differentDays(date, date2);
      Log.i("json", "" + days);
      if (days >= 0) {
        setStartDate(date);
        // An accepted date reloads from the first page; a rejected one leaves both bounds
        // unchanged.
        reload();
      }else {
        showMess("请重新选择", -1, MyToast.Types.NOTI, null);
      }
    } else {
      // The new end must satisfy two checks: its difference from date1 is zero or more, and its
      // difference from today is zero or less.
      int days = Units.differentDays(date1, date);
      Date today = new Date();
      int days2 = Units.differentDays(today, date);
      Log.i("json", "" + days);
      if (days >= 0&&days2<=0) {
        setEndDate(date);
        reload();
      } else {
        showMess("请重新选择", -1, MyToast.Types.NOTI, null);
      }
    }
  }

  private void setStartDate(Date date) {
    date1 = date;
    String t1 = TimeUntil.timeStamp(date.getTime());
    // The stored value comes from the formatted string, not from date directly, with 1 passed for
    // the start and 2 for the end.
    startTime=Units.getTimesForStr(t1,1);
    billlist_time1.setText(t1);
    String xq1 = Units.getWeekOfDate(date1);
    billlist_xq1.setText(xq1);
  }

  private void setEndDate(Date date) {
    date2 = date;
    String t2 = TimeUntil.timeStamp(date.getTime());
    endTime=Units.getTimesForStr(t2,2);
    billlist_time2.setText(t2);
    String xq2 = Units.getWeekOfDate(date2);
    billlist_xq2.setText(xq2);
  }

  private void reload() {
    // index is the page counter from BaseListUi; resetting it makes a changed range start again at
    // the first page.
    index = 1;
    loadInfos();
  }

  @Override public void loadInfos() {
    billListP.setIndex(index);
    // Integer division drops the last three digits: 1500000000999 becomes "1500000000".
    String startSeconds="" +startTime/1000;
    Log.i("json", startTime+"<>"+endTime);
    String endSeconds="" +endTime/1000;
    billListP.getBillsList(""+startSeconds,""+endSeconds);
  }
}
