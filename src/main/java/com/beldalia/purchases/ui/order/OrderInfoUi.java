/*
 * Shows one order's details. initData reads the order id from the intent, asks OrderInfoP for the
 * order, and builds three lists for goods, price lines and order numbers. When the response
 * arrives, setValues stores it in datas and fills the header, vendor, lists, status block, express
 * row and address from its sub-maps. The status integer parsed from order.status decides the
 * header text, icon and bottom buttons, and for unpaid orders a countdown drives the payment
 * deadline text. The bottom buttons confirm a cancel or receipt through a dialog before calling
 * the presenter, open payment, or jump to tracking or pickup pages depending on express.jump_type.
 */
package com.beldalia.purchases.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.dialog.MyToastDialog;
import com.beldalia.purchases.ui.commodity.CommodityUi;
import com.beldalia.purchases.ui.other.GoodsUi;
import com.beldalia.purchases.ui.pay.PayUi;
import com.beldalia.purchases.until.DownTimes;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.base.CustomAdapter;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.permission.PermissionUtils;
import com.prisavia.baselib.baselib.view.MyRecyclerView;

import java.util.List;
import java.util.Map;

public class OrderInfoUi extends SActivity {


    @BindView(R.id.order_info_title)
    TextView order_info_title;
    @BindView(R.id.order_info_total)
    TextView order_info_total;
    @BindView(R.id.order_info_extension_lin)
    LinearLayout order_info_extension_lin;
    @BindView(R.id.order_info_extension_tv)
    TextView order_info_extension_tv;
    @BindView(R.id.order_info_user_address)
    TextView order_info_user_address;
    @BindView(R.id.order_info_user_name)
    TextView order_info_user_name;
    @BindView(R.id.order_info_user_tel)
    TextView order_info_user_tel;
    @BindView(R.id.order_info_rv)
    MyRecyclerView order_info_rv;
    @BindView(R.id.order_info_price_rv)
    MyRecyclerView order_info_price_rv;
    /**
     * Adapter for order_info_num_rv; each row shows one title and value pair from order_list.
     */
    CustomAdapter nAdapter;
    @BindView(R.id.order_info_num_rv)
    MyRecyclerView order_info_num_rv;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;
    @BindView(R.id.order_item_bnt1)
    Button order_item_bnt1;
    @BindView(R.id.order_item_bnt2)
    Button order_item_bnt2;
    @BindView(R.id.order_item_bnt3)
    Button order_item_bnt3;
    @BindView(R.id.order_item_bnt4)
    Button order_item_bnt4;
    @BindView(R.id.order_item_bnt5)
    Button order_item_bnt5;
    @BindView(R.id.order_info_top_linear)
    RelativeLayout order_info_top_linear;
    @BindView(R.id.order_info_top_linear_img)
    ImageView order_info_top_linear_img;
    @BindView(R.id.order_info_top_linear_tv)
    TextView order_info_top_linear_tv;
    @BindView(R.id.order_info_top_linear_tv2)
    TextView order_info_top_linear_tv2;
    @BindView(R.id.order_info_goods_icon)
    ImageView order_info_goods_icon;
    @BindView(R.id.order_info_goods_name)
    TextView order_info_goods_name;
    @BindView(R.id.order_info_goods_time)
    TextView order_info_goods_time;
    @BindView(R.id.order_info_goods_clicks)
    LinearLayout order_info_goods_clicks;
    @BindView(R.id.order_info_root)
    LinearLayout order_info_root;
    @BindView(R.id.order_info_bottom)
    LinearLayout order_info_bottom;
    @BindView(R.id.order_info_lines)
    View order_info_lines;

    /**
     * mAdapter lists the goods from order_goods and pAdapter the price lines from price_list; all
     * three adapters are created in setAdapters.
     */
    CustomAdapter mAdapter;
    CustomAdapter pAdapter;
    OrderInfoP orderInfoP;
    /**
     * Order id from the intent extra "id"; it is always sent as ""+id, so a missing extra reaches
     * the server as the text "null".
     */
    private String id;
    /**
     * Order status parsed in setOrderInfo; as an int field it stays 0 until the first response
     * arrives.
     */
    int stat;
    /**
     * Whole response map from the last successful load; null until setValues runs, and the fill
     * methods skip their work while it is null.
     */
    private Map<String, Object> datas;
    /**
     * Countdown for unpaid orders, kept so onDestroy can cancel it.
     */
    private DownTimes mTimes;
    @Override
    public int getLayoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_right.setVisibility(View.GONE);
        title_right_img.setVisibility(View.GONE);

        id=getIntent().getStringExtra("id");
        orderInfoP=new OrderInfoP(this);
        // setValues fills the three adapters, so it depends on setAdapters having run before the
        // response is delivered.
        getOrderInfos();
        // With stat still 0, this first call takes the closed-order branch; setValues calls it
        // again with the real status.
        setStat();
        setAdapters();
    }

    private void setAdapters() {
        // Goods rows: image, name, price, quantity and spec are read from one order_goods map, and
        // tapping a row opens CommodityUi with that goods_id as comm_id.
        mAdapter=new CustomAdapter(this,R.layout.order_item_item) {
            @Override
            public void bindItemHolder(ViHolder holders, Map<String, Object> datas, int position) {

                TextView order_item_conents= holders.getView(R.id.order_item_conents);

                String goods_thumb=""+datas.get("goods_image");
                goods_thumb= Units.checkUlr(goods_thumb);
                // The same dimension is used for width and height, so the image is requested as a
                // square.
                int size=(int) getResources().getDimension(R.dimen.dimen_116px);
                holders.setImageUrl(R.id.order_item_img,goods_thumb,size,size,R.mipmap.default_img4);

                holders.setText(R.id.order_item_mess,""+datas.get("goods_name"));

                holders.setText(R.id.order_item_price,"￥"+datas.get("goods_price"));

                holders.setText(R.id.order_item_count,"x"+datas.get("goods_number"));

                holders.setOnClickListener(R.id.order_item_click, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v.getId()==R.id.order_item_click){
                            Intent ins=new Intent(OrderInfoUi.this, CommodityUi.class);
                            ins.putExtra("comm_id",""+datas.get("goods_id"));
                            startActivity(ins);
                        }
                    }
                });
                // String concatenation turns a missing spec_name into "null", which is why the
                // check below hides the line for that text as well as for an empty string.
                String goods_attr=""+datas.get("spec_name");
                String spec= BaseUnits.checkStr(goods_attr);
                order_item_conents.setText(spec);
                if(TextUtils.isEmpty(spec)||spec.equals("null")){
                    order_item_conents.setVisibility(View.GONE);
                }else{
                    order_item_conents.setVisibility(View.VISIBLE);
                }

                // The divider is hidden only under the last row; with 3 goods, rows 0 and 1 show
                // it and row 2 does not.
                if(getItemCount()-1==position){
                    holders.setVisible(R.id.order_item_item_lines,false);
                }else{
                    holders.setVisible(R.id.order_item_item_lines,true);
                }
            }
        };
        order_info_rv.setLayoutManager(getLayoutManager());
        order_info_rv.setAdapter(mAdapter);

        // Price rows are the inverse of the goods list: the divider shows only under the last row,
        // so for 2 entries only position 1 has it.
        pAdapter=new CustomAdapter(this,R.layout.order_bottom_price_item) {
            @Override
            public void bindItemHolder(ViHolder holders, Map<String, Object> datas, int position) {
                holders.setText(R.id.order_bottom_price_item_keys,""+datas.get("title"));
                holders.setText(R.id.order_bottom_price_item_values,"￥"+datas.get("value"));
                if(position==getItemCount()-1){
                    holders.setVisible(R.id.order_bottom_price_item_lines,true);
                }else{
                    holders.setVisible(R.id.order_bottom_price_item_lines,false);
                }
            }
        };
        order_info_price_rv.setLayoutManager(getLayoutManager());
        order_info_price_rv.setAdapter(pAdapter);


        nAdapter=new CustomAdapter(this,R.layout.order_info_num_item) {
            @Override
            public void bindItemHolder(ViHolder holders, Map<String, Object> datas, int position) {
                // Title and value are joined by four spaces, so title "No." and value "42" display
                // as "No.    42"; a missing key shows as "null".
                String values=""+datas.get("title")+"    "+datas.get("value");
                holders.setText(R.id.order_info_num_item_tv,""+values);
                if(position==getItemCount()-1){
                    holders.setVisible(R.id.order_info_num_item_lines,true);
                }else{
                    holders.setVisible(R.id.order_info_num_item_lines,false);
                }
            }
        };
        order_info_num_rv.setLayoutManager(getLayoutManager());
        order_info_num_rv.setAdapter(nAdapter);
    }
    /**
     * A new LinearLayoutManager is built per call because each RecyclerView needs its own layout
     * manager instance; auto-measure lets each list size itself to its rows.
     */
    public RecyclerView.LayoutManager getLayoutManager(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        return layoutManager;
    }

    private void getOrderInfos() {
        orderInfoP.getOrderInfos(""+id);
    }
    private void setStat(){
        // A negative stat matches no branch and leaves every view as it was. The branches only
        // make buttons visible, so any button a branch does not mention keeps the visibility it
        // already had.
        if(stat==1){
            //待付款
            order_info_extension_lin.setVisibility(View.GONE);
            order_info_bottom.setVisibility(View.VISIBLE);
            title_name.setText("订单详情");
            order_item_bnt1.setVisibility(View.VISIBLE);
            order_item_bnt2.setVisibility(View.VISIBLE);
            order_info_top_linear_tv.setText("等待买家付款");
            order_info_top_linear_img.setImageDrawable( BaseUnits.getBitmap(this,R.mipmap.daifukuan));
        }else if(stat==2) {
            //待发货
            order_info_top_linear_img.setImageDrawable( BaseUnits.getBitmap(this,R.mipmap.daifahuo));
            order_info_extension_lin.setVisibility(View.VISIBLE);
            order_info_bottom.setVisibility(View.GONE);
            title_name.setText("订单详情");
            order_info_top_linear_tv.setText("等待卖家发货");
        }else if(stat==3) {
            order_info_top_linear_img.setImageDrawable( BaseUnits.getBitmap(this,R.mipmap.daishouhuo));
            //待收货
            order_info_extension_lin.setVisibility(View.VISIBLE);
            order_info_bottom.setVisibility(View.VISIBLE);
            title_name.setText("订单详情");
            //查看物流 确认收货
            order_item_bnt3.setVisibility(View.VISIBLE);
            order_item_bnt4.setVisibility(View.VISIBLE);
            order_info_top_linear_tv.setText("等待买家收货");
        }else if(stat>=4) {
            order_info_extension_lin.setVisibility(View.VISIBLE);
            order_info_bottom.setVisibility(View.GONE);
            order_info_top_linear_tv.setText("交易成功");
        }else if(stat==0) {
            order_info_extension_lin.setVisibility(View.GONE);
            order_info_top_linear_img.setImageDrawable( BaseUnits.getBitmap(this,R.mipmap.icon_chaoshi));
            order_info_bottom.setVisibility(View.GONE);
            order_info_top_linear_tv.setText("交易关闭");
            title_name.setText("订单详情");
        }

    }

    @OnClick({R.id.title_back,R.id.order_info_goods_clicks,R.id.order_info_tab1
            ,R.id.order_info_tab2,R.id
            .order_item_bnt1,R.id.order_item_bnt2,R.id.order_item_bnt3,R.id.order_item_bnt4,R
            .id.order_item_bnt5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The express row, the logistics button and the pickup button all share openJump,
            // which chooses the destination from express.jump_type.
            case R.id.order_info_goods_clicks:
                openJump();
                break;
            case R.id.order_info_tab1:
                Units.toChat(this);
                break;
            case R.id.order_info_tab2:
                // Calling waits for the permission request before dialing.
                getpersionCall();
                break;
            case R.id.order_item_bnt1:
                //取消订单
                MyToastDialog dialog = new MyToastDialog(this, new CallBackListener() {
                    @Override
                    public void callBack(long code, long stat, Object value1, Object value2) {
                        // The dialog callback ignores its arguments; the result comes back to
                        // OrderInfoP.onSuccess as index 2, which closes this screen.
                        orderInfoP.cancelorder(""+id);
                    }
                }, null, 1, "提示", "你确定取消订单吗?");
                dialog.show();
                break;
            case R.id.order_item_bnt2:
                //提交付款
                if(datas!=null) {
                    Map<String, Object> order = (Map<String, Object>) datas.get("order");
                    Intent intents = PayUi.buildIntent(OrderInfoUi.this, "" + order.get("order_price"), "" + id, 3);
                    startActivity(intents);
                }
                break;
            case R.id.order_item_bnt3:
                //查看物流信息
                openJump();
                break;
            case R.id.order_item_bnt4:
                //确认收货
                MyToastDialog dialog4 = new MyToastDialog(this, new CallBackListener() {
                    @Override
                    public void callBack(long code, long stat, Object value1, Object value2) {
                        // Confirming receipt is answered by branch 3 of OrderInfoP.onSuccess,
                        // which also closes the screen.
                        orderInfoP.Okorder(""+id);
                    }
                }, null, 1, "提示", "你确定收货吗?");
                dialog4.show();
                break;
            case R.id.order_item_bnt5:
                //自提查看
                openJump();
                break;
            default:
                break;
        }
    }

    private void openJump() {
        // Expects setValues to have stored datas; the express map supplies both the jump_type
        // tested below and the jump_id passed on.
        Map<String,Object> jump=(Map<String, Object>) datas.get("express");
        String jump_type=""+jump.get("jump_type");
        // jump_type "2" opens the pickup address page and "1" the logistics page; any other value
        // does nothing.
        if(jump_type.equals("2")){
            //自提查看
            Intent in5=new Intent(this,SinceAddressActivity.class);
            in5.putExtra("sence_id",""+jump.get("jump_id"));
            startActivity(in5);
        }else if(jump_type.equals("1")){
            //查看物流信息
            Intent in3=new Intent(this, GoodsUi.class);
            in3.putExtra("order_id",""+jump.get("jump_id"));
            startActivity(in3);
        }
    }

    /**
     * Runs when the order request succeeds. setOrderInfo must come first because it parses stat,
     * which setStat and the countdown check below read.
     */
    public void setValues(Map<String,Object> data){
        order_info_root.setVisibility(View.VISIBLE);
        this.datas=data;
        setOrderInfo();
        setCompanyInfo();
        listInfo();
        setStat();

        // setExpress runs after setStat, so jump_type has the last word on bnt3 and bnt5; for
        // status 3 with jump_type "2", bnt3 ends up hidden and bnt5 shown.
        setExpress();
        setAddressInfo();
        // Only unpaid orders (status 1) get the countdown; left_time is passed on as text, so a
        // missing key arrives as "null".
        if(stat==1){
            String left_time=""+datas.get("left_time");
            setTopinfo(left_time);
            order_info_top_linear_tv2.setVisibility(View.VISIBLE);
        }else{
            order_info_top_linear_tv2.setVisibility(View.GONE);
        }

    }

    private void setCompanyInfo() {
        if(datas!=null){
            Map<String,Object> vendor=(Map<String, Object>) datas.get("vendor");
            order_info_title.setText(""+vendor.get("company"));
        }
    }

    private void setOrderInfo() {
        if(datas!=null){
            Map<String,Object> order_info=(Map<String, Object>) datas.get("order");
            // status must turn into a plain integer string such as "3"; a missing key gives "null"
            // and parseInt throws NumberFormatException.
            stat=Integer.parseInt(""+order_info.get("status"));
            order_info_total.setText("您需要支付：￥"+order_info.get("order_price"));
            order_info_extension_tv.setText(""+order_info.get("pay_type"));
        }
    }

    private void listInfo() {
        if(datas!=null){
            // The goods and price adapters are cleared before their new lists are set, while the
            // order-number adapter is only given its new list.
            mAdapter.clear();
            mAdapter.setList((List<Map<String, Object>>) datas.get("order_goods"));
            mAdapter.notifyDataSetChanged();

            pAdapter.clear();
            pAdapter.setList((List<Map<String, Object>>) datas.get("price_list"));
            pAdapter.notifyDataSetChanged();

            nAdapter.setList((List<Map<String, Object>>) datas.get("order_list"));
            nAdapter.notifyDataSetChanged();

        }
    }

    private void setAddressInfo() {
        if(datas!=null) {
            Map<String, Object> order_address = (Map<String, Object>) datas.get("address");

            order_info_user_name.setText(""+order_address.get("name"));

            order_info_user_tel.setText(""+order_address.get("tel"));

            // The five address parts are joined with no separator: province "P", city "C", area
            // "A", an empty point and detail "12" give "PCA12", and a missing part appears as
            // "null".
            String address=""+order_address.get("province_name")+order_address.get("city_name")+order_address.get("area_name")+order_address.get("point_address")+order_address.get("detail_address");

            order_info_user_address.setText("收货地址："+address);
        }
    }

    private void setExpress() {
        if(datas!=null) {

            Map<String,Object> expresss=(Map<String, Object>) datas.get("express");
            String show_top=""+expresss.get("show_top");
            // jump_type is read once and drives both the icon in the express row and the bnt3 or
            // bnt5 choice below, matching the two targets in openJump.
            String jump_type=""+expresss.get("jump_type");

            // show_top "1" reveals the express row with its message and time; the goods icon only
            // appears when jump_type is one that openJump acts on.
            if (show_top.equals("1")) {
                order_info_lines.setVisibility(View.VISIBLE);
                order_info_goods_clicks.setVisibility(View.VISIBLE);
                order_info_goods_name.setText("" + expresss.get("message"));
                order_info_goods_time.setText("" + expresss.get("time"));
                if(jump_type.equals("1")||jump_type.equals("2")) {
                    order_info_goods_icon.setVisibility(View.VISIBLE);
                } else{
                    order_info_goods_icon.setVisibility(View.GONE);
                }
            } else {
                order_info_lines.setVisibility(View.GONE);
                order_info_goods_clicks.setVisibility(View.GONE);
            }

            //自提查看的jump_type=2   查看物流的type=1
            if(jump_type.equals("1")){
                //查看物流
                order_item_bnt3.setVisibility(View.VISIBLE);
                order_item_bnt5.setVisibility(View.GONE);
            }else if(jump_type.equals("2")){
                //自提查看
                order_item_bnt3.setVisibility(View.GONE);
                order_item_bnt5.setVisibility(View.VISIBLE);
            }else{
                // Any other jump_type hides both buttons, so the bottom bar offers no way into
                // openJump.
                order_item_bnt5.setVisibility(View.GONE);
                order_item_bnt3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * CallPhone runs only from the grant callback.
     */
    private void getpersionCall() {
        PermissionUtils.requestMultiPermissions(this, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CallPhone();
            }
        });
    }

    private void CallPhone() {
        // The number comes from the stored customer_phone value, defaulting to an empty string,
        // which triggers the toast and an early return.
        String number=""+AppAppliction.until.getString("customer_phone","");
        if(TextUtils.isEmpty(number)){
            Toast.makeText(this,"号码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent=new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, and it needs the
        // CALL_PHONE permission at runtime.
        intent.setAction(Intent.ACTION_CALL);
        Uri data=Uri.parse("tel:"+number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 倒计时
     * */
    private void setTopinfo(String left_time) {
        // Each event from DownTimes arrives in downListener with a DownType and a millisecond
        // value; Downs1 is started with left_time and 1000l.
        mTimes=new DownTimes().setListener(new DownTimes.DownTimesListener() {
            @Override
            public void downListener(DownTimes.DownType downType, long milli) {
                if(downType==DownTimes.DownType.down){
                    // While counting, Units.downtimes formats the remaining milliseconds into the
                    // deadline text, and the pay button stays clickable.
                    String timeStr= Units.downtimes(milli);
                    order_info_top_linear_tv.setText("等待卖家支付");
                    order_info_top_linear_tv2.setText("请在"+timeStr+"内支付");
                    order_item_bnt2.setClickable(true);
                }else if(downType==DownTimes.DownType.finish){
                    order_info_top_linear_tv.setText("交易关闭");
                    order_info_top_linear_tv2.setText("超时未支付");
                    order_item_bnt2.setBackgroundResource(R.drawable.order_gray_bnt_bg);
                    order_item_bnt2.setTextColor(getResources().getColor(R.color.attr_color));
                    order_item_bnt2.setClickable(false);
                    getOrderInfos();
                }else{
                    // Any other DownType greys and disables the pay button the same way but does
                    // not reload the order.
                    order_info_top_linear_tv.setText("超时未支付");
                    order_info_top_linear_tv2.setText("交易关闭");
                    order_item_bnt2.setBackgroundResource(R.drawable.order_gray_bnt_bg);
                    order_item_bnt2.setTextColor(getResources().getColor(R.color.attr_color));
                    order_item_bnt2.setClickable(false);
                }
            }
        }).Downs1(left_time,1000l);
    }
    @Override
    protected void onDestroy() {
        // Calls cansel on the countdown started in setTopinfo and drops the reference before the
        // activity is destroyed.
        if(mTimes!=null){
            mTimes.cansel();
            mTimes=null;
        }
        super.onDestroy();
    }


}
