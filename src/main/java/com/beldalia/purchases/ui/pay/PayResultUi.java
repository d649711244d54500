/*
 * Shows the outcome of a payment or an exchange, chosen by the "status" extra. "1" and "3" show
 * success with the finish button, "2" and "4" show failure without it, and "3" and "4" also change
 * the title. The finish button opens OrderUi. Both the title back item and the hardware back key
 * go through backs, which sends a success to MainUi and any other status to OrderUi. buildIntent
 * is how callers supply the status and twings_type extras.
 */
package com.beldalia.purchases.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.order.OrderUi;

/**
 * 支付结果
 */

public class PayResultUi extends SActivity {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.check_ok_img)
    ImageView check_ok_img;
    @BindView(R.id.check_ok_mess)
    TextView check_ok_mess;

    @BindView(R.id.pay_result_bnt)
    Button pay_result_bnt;

    private String status;
    private int twings_type;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("支付结果");
        title_right.setVisibility(View.GONE);

        // processExtra has to run first, because every branch below reads status. A status other
        // than "1" to "4" leaves the layout's default views in place.
        processExtra();
        if (status.equals("1")) {
            check_ok_mess.setText("支付成功");
            check_ok_img.setImageResource(R.mipmap.oks);
            pay_result_bnt.setVisibility(View.VISIBLE);
            check_ok_mess.setVisibility(View.VISIBLE);

        } else if (status.equals("2")) {
            check_ok_mess.setText("支付失败");
            check_ok_img.setImageResource(R.mipmap.pay_right);
            pay_result_bnt.setVisibility(View.GONE);
            check_ok_mess.setVisibility(View.VISIBLE);
        } else if (status.equals("3")) {
            title_name.setText("兑换结果");
            check_ok_mess.setText("兑换成功");
            check_ok_img.setImageResource(R.mipmap.oks);
            pay_result_bnt.setVisibility(View.VISIBLE);
            check_ok_mess.setVisibility(View.VISIBLE);
        } else if (status.equals("4")) {
            title_name.setText("兑换结果");
            check_ok_mess.setText("兑换失败");
            check_ok_img.setImageResource(R.mipmap.pay_right);
            pay_result_bnt.setVisibility(View.GONE);
            check_ok_mess.setVisibility(View.VISIBLE);
        }

    }


    private void processExtra() {
        status = getIntent().getStringExtra("status");
        // twings_type falls back to 1 when the extra is absent.
        twings_type = getIntent().getIntExtra("twings_type", 1);
    }


    public static Intent buildIntent(SActivity activity, String status, int twings_type) {
        Intent intent = new Intent(activity, PayResultUi.class);
        intent.putExtra("status", status);
        intent.putExtra("twings_type", twings_type);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of a back press calls backs. The method returns false in every
        // case, so it never reports the key as handled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            backs();
        }

        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_ok;
    }


    @OnClick({R.id.title_back, R.id.pay_result_bnt})
    void clicks(View v) {

        switch (v.getId()) {
            case R.id.title_back://返回

                this.backs();

                break;

            case R.id.pay_result_bnt://完成<我的订单>

                this.paySuccess();

                break;
        }
    }

    private void paySuccess() {
        Intent intent = new Intent(this, OrderUi.class);
        intent.putExtra("type", 2);
        // twing is 1 for a payment success and 2 for an exchange success. Other statuses leave it
        // unset, and the button is hidden for them anyway.
        if (status.equals("1")) {
            intent.putExtra("twing", 1);
        } else if (status.equals("3")) {
            intent.putExtra("twing", 2);
        }
        startActivity(intent);
    }

    private void backs() {
        // On success, the UpdataContent singleton's self field is set to 1 before MainUi opens. On
        // failure, OrderUi opens with type 1 and twing 1. In both cases this screen is not
        // finished.
        if (status.equals("1") || status.equals("3")) {
            UpdataContent.instance().self = 1;
            Intent intent = new Intent(PayResultUi.this, MainUi.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(PayResultUi.this, OrderUi.class);
            intent.putExtra("type", 1);
            intent.putExtra("twing", 1);

            startActivity(intent);
        }
    }


}
