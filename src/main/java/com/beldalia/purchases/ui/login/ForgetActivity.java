/*
 * First step of password recovery: the user enters a phone number, asks for a code and submits it
 * for checking through ForgetP. A flag-1 result in start runs a 60-second countdown on the request
 * button. A flag-2 result in stop opens SettingPwsdActivity with the phone, the code and the
 * returned auth code. phone and code are captured at submit time, so stop forwards exactly what
 * was sent.
 */
package com.beldalia.purchases.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.baseuntil.MyCounttITime;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;

public class ForgetActivity extends SActivity {

    private ForgetP forgetP;

    @BindView(R.id.title_right)
    TextView title_right;

    @BindView(R.id.forget_code)
    ClearEditText forget_code;

    @BindView(R.id.forget_accout)
    ClearEditText forget_accout;


    @BindView(R.id.forget_get)
    TextView forget_get;

    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * Counts 60000 ms in 1000 ms ticks and drives forget_get's text and colours; it is created in
     * initData, which onDestroy relies on.
     */
    private MyCounttITime down_time;

    private String phone;

    private String code;

    @Override
    public void initData(Bundle savedInstanceState) {

        title_name.setText("忘记密码");
        title_right.setVisibility(View.GONE);
        forgetP = new ForgetP(this);

        down_time = new MyCounttITime(60000, 1000, forget_get, this, R.color.reds_color, R.color.attr_color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onDestroy() {
        // The code countdown would go on updating this screen's button after it is gone.
        down_time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.title_back, R.id.forget_get, R.id.forget_bnt})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.forget_get:
                // sendCode reads the field directly; phone is only stored on submit.
                forgetP.sendCode(forget_accout.getText().toString());
                break;
            case R.id.forget_bnt:
                // Kept before the request so stop can pass on the same values.
                code = forget_code.getText().toString();
                phone = forget_accout.getText().toString();
                forgetP.fauth_code(phone, code);
                break;
        }
    }


    /**
     * 跳转下一步
     *
     * @param code
     */

    private void toTwings(String phone, String code, String auth_code) {
        // type 1 and these three values are the extras handed to SettingPwsdActivity.
        Intent mIntent = new Intent(this, SettingPwsdActivity.class);
        mIntent.putExtra("type", 1);
        mIntent.putExtra("phone", phone);
        mIntent.putExtra("code", code);
        mIntent.putExtra("auth_code", auth_code);
        startActivity(mIntent);
    }


    @Override
    public void start(ToastBean toastBean) {
        // Flag 1 is what ForgetP passes to showMess after a code was sent.
        if(toastBean.getFlag()==1){
            down_time.start();
        }
    }

    @Override
    public void stop(ToastBean toastBean) {
        // Flag 2 follows a successful code check with the auth code as the object; its string form
        // is forwarded, so null becomes "null".
        if (toastBean.getFlag() == 2) {
            toTwings(phone, code, toastBean.getObj() + "");
        }

    }
}
