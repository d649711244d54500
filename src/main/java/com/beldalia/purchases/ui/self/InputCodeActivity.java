/*
 * Screen where the user enters an SMS verification code before resetting the login password (type
 * 2) or the payment password (type 1, the default). initData asks for a code at once and builds
 * InputCodeP, which sends the requests; replies come back through start and stop. Flag 2 means a
 * code was sent and starts a 60-second resend countdown. Flag 1 means the code was accepted and
 * opens the matching password screen with the returned auth_code. The code typed at submit time
 * waits in code_str until that reply arrives.
 */
package com.beldalia.purchases.ui.self;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.login.SettingPwsdActivity;
import com.beldalia.purchases.ui.pay.SettingPayPwsdActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.MyCounttITime;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class InputCodeActivity extends SActivity implements PinEntryEditText.OnPinEnteredListener {


    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.inputcode_code)
    PinEntryEditText inputcode_code;
    @BindView(R.id.inputcode_toast)
    TextView inputcode_toast;
    @BindView(R.id.inputcode_get)
    TextView inputcode_get;

    private InputCodeP inputCodeP;
    private MyCounttITime down_time;
    /**
     * Chosen from the intent. It picks the code kind sent to the server, the verify endpoint in
     * InputCodeP and the next screen in toTwings.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inputcode;
    }

    @Override
    protected void onDestroy() {
        // The code countdown would go on updating this screen's button after it is gone.
        down_time.cancel();
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("输入验证码");
        title_right.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 1);
        setToast();
        inputcode_code.setOnPinEnteredListener(this);
        inputCodeP = new InputCodeP(this);
        // Counts 60000 ms in 1000 ms ticks on the resend button. It is created here but started
        // only from start(), once sending succeeded.
        down_time = new MyCounttITime(60000, 1000, inputcode_get, this, R.color.reds_color, R.color.attr_color);
        sendCode();
    }

    private void sendCode() {
        String phone = abApplication.until.getString("phone", "");
        String codeType = "";
        Log.i("type", "" + type);
        // Any type other than 1 or 2 sends an empty codeType string to the server.
        if (type == 2) {
            codeType = "3";
        } else if (type == 1) {
            codeType = "4";
        }
        inputCodeP.sendCode(phone, codeType);
    }

    private void setToast() {
        String phone = Units.getPhones();
        String toast = "我们已发送验证码发到您的手机" + phone;
        inputcode_toast.setText(toast);
    }

    @OnClick({R.id.title_back, R.id.inputcode_bnt, R.id.inputcode_get})
    void onClicks(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.inputcode_bnt) {
            code_str = inputcode_code.getText().toString();
            // The phone comes from stored preferences, not from this screen. InputCodeP checks the
            // phone and code before making any request.
            inputCodeP.inputCode(abApplication.until.getString("phone", ""), code_str, type);
        } else if (v.getId() == R.id.inputcode_get) {
            sendCode();
        }
    }

    @Override
    public void onPinEntered(CharSequence str) {

    }

    private void toTwings(String phone, String code, String auth_code) {
        // Any type other than 2, including values sendCode does not map, goes to the payment
        // password screen.
        if (type == 2) {
            Intent mIntent = new Intent(this, SettingPwsdActivity.class);
            mIntent.putExtra("type", 3);
            mIntent.putExtra("phone", phone);
            mIntent.putExtra("code", code);
            mIntent.putExtra("auth_code", auth_code);
            startActivity(mIntent);
        } else {
            Intent intent = new Intent(this, SettingPayPwsdActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("code", code);
            intent.putExtra("phone", phone);
            intent.putExtra("auth_code", auth_code);
            startActivity(intent);
        }
    }

    /**
     * Last submitted code. It is written on the submit click and read in stop() when the verify
     * reply arrives; a second submit before then replaces it.
     */
    private String code_str;

    @Override
    public void stop(ToastBean bean) {
        // Only flag 1, the flag InputCodeP uses for an accepted code, moves on. getObj then
        // carries the auth_code from the reply.
        if (bean.getFlag() == 1) {
            toTwings(abApplication.until.getString("phone", ""), code_str, "" + bean.getObj());
        }
    }


    @Override
    public void start(ToastBean bean) {
        // Flag 2 is the flag InputCodeP uses for a successful send, so the countdown starts only
        // after the server confirms the code was sent.
        if (bean.getFlag() == 2) {
            down_time.start();
        }
    }
}
