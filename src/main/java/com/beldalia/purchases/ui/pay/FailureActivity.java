/*
 * Shows a payment-failure screen. initData sets a fixed title, hides the right title item and puts
 * the "mess" intent extra into the content view. The empty-state button opens MainUi, and the back
 * item finishes this screen.
 */
package com.beldalia.purchases.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.main.MainUi;

/**
 * 支付失败
 */

public class FailureActivity extends SActivity {


    @BindView(R.id.fail_content)
    TextView fail_content;

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;

    private String mess;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("温馨提示");
        title_right.setVisibility(View.GONE);

        // getStringExtra returns null when the caller did not put a "mess" extra.
        mess = getIntent().getStringExtra("mess");
        fail_content.setText(mess);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_failure;
    }


    @OnClick({R.id.empt_bnt, R.id.title_back})
    public void Clicks(View v) {
        // MainUi is started without finishing this activity, so this screen stays on the back
        // stack beneath it.
        if (v.getId() == R.id.empt_bnt) {
            startActivity(new Intent(this, MainUi.class));
        } else if (v.getId() == R.id.title_back) {
            finish();
        }
    }


}
