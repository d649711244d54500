/*
 * Shows the string passed in the launching intent's "sign" extra in the test_tv text view and also
 * writes it to the log under the "json" tag.
 */
package com.beldalia.purchases.test;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;

public class TestActivity extends SActivity {
    @BindView(R.id.test_tv)
    TextView test_tv;

    @Override
    public void initData(Bundle savedInstanceState) {
        String sign=getIntent().getStringExtra("sign");
        test_tv.setText(sign);
        Log.i("json",sign);
    }

    @Override
    public int getLayoutId() {
        return R.layout.test;

    }
}
