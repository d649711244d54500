/*
 * First registration screen: it collects a phone number and a verification code and passes both
 * button actions to RegisterP, which checks the input and sends the requests. The countdown on the
 * send-code button is created in initData and started from start() when a result carries flag 1.
 * After the code check succeeds, RegisterP calls toTwings. That method opens SettingPwsdActivity
 * with type 2 and the phone number.
 */
package com.beldalia.purchases.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.account.AgreementUi;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.Eyes;
import com.prisavia.baselib.baselib.baseuntil.MyCounttITime;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.MyToast;

/**
 * 注册页
 */
public class RegisterActivity extends SActivity {
    /**
     * Countdown tied to the send-code button and two colour resources. It is created in initData,
     * started only in start() and cancelled in onDestroy, so initData must run before either of
     * those.
     */
    private MyCounttITime down_time;
    @BindView(R.id.title_back)
    ImageView title_back;
    @BindView(R.id.register_agree_tv)
    TextView register_agree_tv;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.register_accout)
    ClearEditText register_accout;
    @BindView(R.id.register_code)
    ClearEditText register_code;
    @BindView(R.id.register_get)
    TextView register_get;
    /**
     * Built in initData. Every click that sends a request goes through it.
     */
    private RegisterP registerP;

    @Override
    public void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white));
        title.setBackgroundColor(0xFFFFFFFF);
        title_name.setText("");
        title_back.setImageDrawable(BaseUnits.getBitmap(this, R.mipmap.backs_gray));
        register_agree_tv.setText("<<优采服务条款>>");
        title_right.setVisibility(View.GONE);
        registerP = new RegisterP(this);
        // The values 60 * 1000 = 60000 and 1000 are passed as the countdown's total and step.
        // register_get is the same view whose click calls sendCode.
        down_time = new MyCounttITime(60 * 1000, 1000, register_get, this, R.color.reds_color, R.color.attr_color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // The code countdown would go on updating this screen's button after it is gone.
        down_time.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.register_get, R.id.title_back, R.id.register_bnt, R.id.register_agree})
    void clicks(View view) {
        switch (view.getId()) {

            case R.id.register_get:
                //发送验证码
                registerP.sendCode(register_accout.getText().toString());
                break;
            case R.id.title_back:
                //返回
                finish();
                break;
            case R.id.register_bnt:
                //提交注册
                String code = register_code.getText().toString();
                String phone = register_accout.getText().toString();
                registerP.registerOne(phone, code);
                break;
            case R.id.register_agree:
                //服务条款
                startActivity(new Intent(this, AgreementUi.class));
                break;
        }
    }

    /**
     *
     * 验证后继续，注册
     */
    public void toTwings() {
        // The number is read again from the field, not taken from the earlier request, so an edit
        // made while the request ran is what reaches the next screen. An emptied field stops here
        // with a message.
        String phone = register_accout.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMess("手机号不能为空", -1, MyToast.Types.NOTI, null);
        } else {
            Intent mIntent = new Intent(this, SettingPwsdActivity.class);
            // Type 2 makes SettingPwsdActivity label its button 注册 and send createPwsd. No code or
            // auth_code extra is added; that screen reads those only for types 1 and 3.
            mIntent.putExtra("type", 2);
            mIntent.putExtra("phone", phone);
            startActivity(mIntent);
        }
    }

    @Override
    public void start(ToastBean bean) {
        // Flag 1 is the value RegisterP passes to showMess after a successful code request. Any
        // other flag leaves the countdown idle.
        if (bean.getFlag() == 1) {
            down_time.start();
        }
    }
}
