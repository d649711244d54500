/*
 * Changes the account phone number, using an auth_code passed in the launching intent. The user
 * enters a new number, asks for a verification code and submits number, code and auth_code through
 * an Ed_PhOnePr instance. Edits to either field and completion of the pin field all run mychange,
 * which decides whether the submit button responds. Results arrive through start and stop as a
 * ToastBean flag: flag 1 starts a 60-second countdown on the send-code view, and flag 3 saves the
 * submitted number and opens AccountSafeUi. The countdown is cancelled in onDestroy.
 */
package com.beldalia.purchases.ui.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.account.AccountSafeUi;
import com.prisavia.baselib.baselib.baseuntil.MyCounttITime;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class Ed_PhTwoUi extends SActivity implements PinEntryEditText.OnPinEnteredListener {

    @BindView(R.id.edit_phonetwo_num)
    ClearEditText edit_phonetwo_num;
    @BindView(R.id.edit_phonetwo_code)
    PinEntryEditText edit_phonetwo_code;
    @BindView(R.id.edit_phonetwo_down)
    TextView edit_phonetwo_down;
    @BindView(R.id.edit_phonetwo_bnt)
    Button edit_phonetwo_bnt;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;

    private MyCounttITime down_time;
    private Ed_PhOnePr mEd_phOnePr;
    /**
     * Read once in initData and passed unchanged to bindphone; it is null if the launching intent
     * carries no such extra.
     */
    private String auth_code;
    /**
     * Captured at submit time, so stop stores the number that was actually sent even if the field
     * was edited afterwards.
     */
    private String phone_num;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("修改号码");
        title_right.setVisibility(View.GONE);
        auth_code = getIntent().getStringExtra("auth_code");
        mEd_phOnePr = new Ed_PhOnePr(this);

        // The button ignores clicks until mychange sees valid input.
        edit_phonetwo_bnt.setClickable(false);
        // 60000 ms total with 1000 ms ticks gives 60 ticks on edit_phonetwo_down; the countdown
        // only begins when start receives flag 1.
        down_time = new MyCounttITime(60000, 1000, edit_phonetwo_down, this,
                R.color.reds_color, R.color.attr_color);

        edit_phonetwo_code.setOnPinEnteredListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editphtwo;
    }

    @Override
    protected void onDestroy() {
        // The code countdown would go on updating this screen's button after it is gone.
        down_time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.edit_phonetwo_down, R.id.title_back, R.id.edit_phonetwo_bnt})
    void clicks(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.edit_phonetwo_down:
                // The number is sent as typed, with no format check here; the countdown is not
                // started by this click, so a failed send leaves the view usable for another try.
                mEd_phOnePr.sendCode(edit_phonetwo_num.getText().toString(), 6);
                break;
            case R.id.edit_phonetwo_bnt:
                String code = edit_phonetwo_code.getText().toString();
                // Read again at submit so phone_num matches what bindphone receives.
                phone_num = edit_phonetwo_num.getText().toString();
                mEd_phOnePr.bindphone(auth_code, phone_num, code);
                break;
        }
    }

    @OnTextChanged({R.id.edit_phonetwo_num, R.id.edit_phonetwo_code})
    void change() {
        mychange();
    }

    private void mychange() {
        String phone = edit_phonetwo_num.getText().toString();
        String code = edit_phonetwo_code.getText().toString();
        // Only emptiness of the number is checked, while the code must be exactly 4 characters:
        // "1234" enables the button, while "123" or "12345" disables it.
        if (TextUtils.isEmpty(phone) || code.length() != 4) {
            edit_phonetwo_bnt.setBackgroundResource(R.mipmap.nomol_bg);
            edit_phonetwo_bnt.setClickable(false);
        } else {
            edit_phonetwo_bnt.setBackgroundResource(R.mipmap.icon_anniu);
            edit_phonetwo_bnt.setClickable(true);
        }
    }

    @Override
    public void start(ToastBean bean) {
        // Any flag other than 1 is ignored here.
        if (bean.getFlag() == 1) {
            down_time.start();
        }
    }

    @Override
    public void stop(ToastBean bean) {
        // The number is committed before AccountSafeUi opens; this screen is not finished and
        // stays on the back stack.
        if (bean.getFlag() == 3) {
            AppAppliction.until.putS("phone", phone_num).commit();
            Intent intent = new Intent(this, AccountSafeUi.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPinEntered(CharSequence cs) {
        // Re-runs the same check as a text change, so a completed pin updates the button state.
        mychange();
    }
}
