/*
 * Runs the cashier screen for one order. initData reads the price, order id and twings_type
 * extras, registers the WeChat API and asks PayListP for the payment methods; their reply fills
 * the list and calls setDefault. Tapping a row moves select. The pay button asks PayListP for
 * order data with type select + 1, going through the password dialog first when select is 2. The
 * reply arrives at toPays, which goes through PayService, through a WeChat PayReq, or straight to
 * PayResultUi for the third position. Both back paths lead to OrderUi.
 */
package com.beldalia.purchases.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.alipay.PayService;
import com.beldalia.purchases.base.BaseListUi;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.PwasdEDDialog;
import com.beldalia.purchases.ui.order.OrderUi;
import com.prisavia.baselib.baselib.base.ViHolder;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.MyToast;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;


public class PayUi extends BaseListUi {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.pay_count)
    TextView pay_count;
    @BindView(R.id.title_right_img)
    ImageView title_right_img;


    private PayReq req;
    private IWXAPI api;

    private PayListP payListP;

    //选中的是哪一个
    int select = 0;

    private String order_id;
    private String all_price;
    private Map<String, Object> datas;


    private int twings_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Registers before any request is sent; sendWeixinPay registers again just before sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");


        title_name.setText("收银台");
        title_right.setVisibility(View.GONE);
        title_right_img.setVisibility(View.GONE);


        processExtra();

        pay_count.setText("￥" + all_price);


        // this is passed both as the PayUi and as the ListVi, so the presenter's list data and its
        // activity callbacks both reach this screen.
        payListP = new PayListP(this, this);


        // req is created once here and refilled by payWeixin for every WeChat payment.
        req = new PayReq();


        getPaylist();
    }

    private void processExtra() {
        all_price = getIntent().getStringExtra("all_price");
        // Prefixing "" keeps order_id non-null; a missing extra becomes the text "null".
        order_id = "" + getIntent().getStringExtra("order_id");
        twings_type = getIntent().getIntExtra("twings_type", 1);
    }


    public static Intent buildIntent(SActivity activity, String all_price, String order_id, int twings_type) {
        Intent payIntent = new Intent(activity, PayUi.class);
        payIntent.putExtra("all_price", all_price);
        payIntent.putExtra("order_id", order_id);
        payIntent.putExtra("twings_type", twings_type);
        return payIntent;
    }


    /**
     * 获取支付方式
     */
    private void getPaylist() {
        payListP.getPaylist();
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.pay_item;
    }

    @Override
    public void bindItemHolders(ViHolder holder, final Map<String, Object> data, final int position) {

        // stat "1", "2" and "3" select the Alipay, WeChat and credit icons. Any other value leaves
        // the image view unchanged.
        String stat = "" + data.get("stat");
        if (stat.equals("1")) {
            holder.setImageResource(R.id.pay_item_img, R.mipmap.pay_zhifubao);
        } else if (stat.equals("2")) {
            holder.setImageResource(R.id.pay_item_img, R.mipmap.pay_weixin);
        } else if (stat.equals("3")) {
            holder.setImageResource(R.id.pay_item_img, R.mipmap.shouxin);
        }

        holder.setText(R.id.pay_item_name, "" + data.get("name"));

        // The divider is hidden only on the last row. Example: with three rows, position 2 hides
        // it.
        if (position == adapter.getItemCount() - 1) {
            holder.setVisible(R.id.pay_tem_lnes, false);
        } else {
            holder.setVisible(R.id.pay_tem_lnes, true);
        }


        // The marker follows select, so changing select and notifying the adapter redraws the
        // marker on every visible row.
        if (position == select) {
            holder.setImageResource(R.id.pay_item_stat, R.mipmap.pay_select);
        } else {
            holder.setImageResource(R.id.pay_item_stat, R.mipmap.pay_select_no);
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click stores the row's map and the final position captured when the row was
                // bound.
                datas = data;
                select = position;
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.title_back, R.id.pay_bnt})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:

                this.backs();
                break;

            case R.id.pay_bnt:
                // select + 1 == 3 means the third position, which needs a payment password; the
                // dialog's callback passes value1 as that password. Every other position requests
                // order data with an empty password.
                if ((select + 1) == 3) {
                    PwasdEDDialog pwasdEDDialog = new PwasdEDDialog(this, all_price, new CallBackListener() {
                        @Override
                        public void callBack(long code, long stat, Object value1, Object value2) {
                            getPayInfo("" + value1);
                        }
                    });
                    pwasdEDDialog.show();
                } else {
                    getPayInfo("");
                }

                break;
        }
    }

    private void getPayInfo(String paswd) {
        // The type sent is the position plus one. Example: the second row sends "2".
        payListP.getOrderInfo(order_id, "" + (select + 1), paswd);
    }


    public void setDatas(Map<String, Object> data) {
        this.datas = data;
    }

    @Override
    public void stop(ToastBean bean) {
        // Only a bean whose flag is 1 is treated as order data and passed to toPays.
        if (bean.getFlag() == 1) {
            Map<String, Object> da = (Map<String, Object>) bean.getObj();
            toPays(da);
        }
    }


    public void toPays(Object data) {

        // The branch is chosen by select, the row position. Position 0 expects an order_info
        // string, and position 1 expects a map of WeChat parameters.
        if (select == 0) {//支付宝支付

            Map<String, Object> da = (Map<String, Object>) data;
            String orderinfo = "" + da.get("order_info");
            new PayService(this, twings_type).topays(orderinfo);
        } else if (select == 1) {//微信支付

            Map<String, Object> da = (Map<String, Object>) data;
            payWeixin(da);

        } else if (select == 2) {//授信支付

            // Position 2 needs no further client step. It sets the application's pay_type to "1"
            // and opens PayResultUi with status "1".
            Intent in = new Intent(this, PayResultUi.class);
            in.putExtra("status", "1");
            in.putExtra("pay_twing", twings_type);
            AppAppliction.applictions.pay_type = "1";
            startActivity(in);
        }


    }


    private void payWeixin(Map<String, Object> data) {
        // Every value passes through "" +, so an absent key reaches the request as the text
        // "null".
        req.appId = "" + data.get("appid");
        req.nonceStr = "" + data.get("noncestr");
        req.packageValue = "" + data.get("package");
        req.partnerId = "" + data.get("partnerid");
        req.prepayId = "" + data.get("prepayid");
        req.timeStamp = "" + data.get("timestamp");
        req.sign = "" + data.get("sign");

        sendWeixinPay();
    }


    public void sendWeixinPay() {


        // The support check runs twice, once for the log and once for the decision.
        boolean ispay = isWeixinPaySupported();
        Log.i("json", "" + ispay);

        if (isWeixinPaySupported()) {


            AppAppliction.applictions.until.putInt("twings_type", twings_type);

            api.registerApp("YOUR_WECHAT_APP_ID");
            boolean sent = api.sendReq(req);
            Log.i("json", "" + sent);
        } else {
            // If WeChat is missing or reports too low an API level, a notice is shown and no
            // request is sent.
            showMess("不能支付", -1, MyToast.Types.NOTI, null);
        }
    }


    public void setDefault() {
        List<Map<String, Object>> list = adapter.getList();
        // Selects the first row whose stat is "3"; if there is none, select keeps its current
        // value, 0 at start. Example: rows with stat "1" and "3" give select 1.
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = list.get(i);
            String s = "" + map.get("stat");
            if (s.equals("3")) {
                select = i;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isWeixinPaySupported() {
        // Requires the WeChat app to be installed and to report an API level of at least this
        // constant.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // The first back press is consumed by backs, and the method returns true. Repeats and
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            backs();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }


        return flag;
    }


    private void backs() {
        // This activity is not finished, so it stays on the back stack under OrderUi.
        UpdataContent.instance().self = 1;
        Intent intent = new Intent(PayUi.this, OrderUi.class);
        intent.putExtra("twing", 1);
        intent.putExtra("type", 1);
        startActivity(intent);


    }

}
