/*
 * Shows the details of one bill identified by the bid extra of the launching intent. BillInfoP
 * fetches the bill on every onResume and calls setInfo with a map, which fills the text views and
 * keeps the map. The look button opens OrderInfoUi with the bill's id once data has arrived, and
 * shows a notice otherwise.
 */
package com.beldalia.purchases.ui.extension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.order.OrderInfoUi;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.Eyes;
import com.prisavia.baselib.baselib.baseuntil.TimeUntil;
import com.prisavia.baselib.baselib.view.MyToast;

import java.io.Serializable;
import java.util.Map;

/**
 * 显示详情界面
 */
public class BillInfoActivity extends SActivity {

  @BindView(R.id.title) RelativeLayout title;
  @BindView(R.id.title_name) TextView title_name;
  @BindView(R.id.title_right) TextView title_right;
  @BindView(R.id.billinfo_total) TextView billinfo_total;   //总数
  @BindView(R.id.billinfo_goodstype) TextView billinfo_goodstype;    //商品类型
  @BindView(R.id.billinfo_goodsname) TextView billinfo_goodsname;  //商品标题
  @BindView(R.id.billinfo_order_num) TextView billinfo_order_num;   // 订单号
  @BindView(R.id.billinfo_time) TextView billinfo_time;   //创建时间

  BillInfoP billInfoP;
  /**
   * Passed unchanged to getBillInfo; null if the intent has no bid extra.
   */
  private String bid;
  /**
   * Null until the first non-null setInfo; the look button checks it before opening the order.
   */
  private Map<String, Object> data;

  @Override public void initData(Bundle savedInstanceState) {
    Eyes.setStatusBarColor(this, ContextCompat.getColor(this,R.color.blues));
    title.setBackgroundDrawable(BaseUnits.getBitmap(this, R.mipmap.daohanglan_blue));
    bid = getIntent().getStringExtra("bid");
    title_name.setText("账单详情");
    title_right.setVisibility(View.GONE);

    billInfoP = new BillInfoP(this);
  }

  @Override protected void onResume() {
    // Fetching in onResume also refreshes the bill when the user comes back from OrderInfoUi.
    getBillInfo();
    super.onResume();
  }

  private void getBillInfo() {
    billInfoP.getBillInfo(bid);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_billinfo;
  }

  @OnClick({ R.id.title_back, R.id.billinfo_look }) void onClicks(View view) {
    if (view.getId() == R.id.title_back) {
      finish();
    } else if (R.id.billinfo_look == view.getId()) {
      if (data != null) {
        Intent ins = new Intent(this, OrderInfoUi.class);
        // The cast requires the map's id value to be Serializable or null.
        ins.putExtra("id", (Serializable) data.get("id"));
        startActivity(ins);
      } else {
        showMess("没有数据", -1, MyToast.Types.NOTI, null);
      }
    }
  }

  public void setInfo(Map<String, Object> map) {
    // A null map is ignored, so previous values and data stay as they were.
    if (map != null) {
      data = map;
      // Absent keys print as the text "null" through string concatenation.
      billinfo_total.setText("￥"+map.get("order_price"));
      billinfo_goodstype.setText("" + map.get("type"));
      billinfo_goodsname.setText("" + map.get("title"));
      billinfo_order_num.setText("订单号  " + map.get("order_no"));
      // deal_time is parsed from its text form as seconds and multiplied by 1000 for milliseconds:
      // "1500000000" becomes 1500000000000; a missing value yields "null", which Long.parseLong
      // rejects with NumberFormatException.
      String times = TimeUntil.timeStampToDate(Long.parseLong("" + data.get("deal_time")) * 1000);
      billinfo_time.setText("创建时间  " + times);
    }
  }
}
