/*
 * First screen of changing the bound phone. Taps go through clicks to the presenter, and the
 * presenter's replies come back as ToastBean flags in start and stop. Flag 1 starts the resend
 * countdown. Flag 2 opens the next screen with the auth_code and closes this one.
 */
package com.beldalia.purchases.ui.edit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.MyCounttITime;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

/**
 * 修改绑定手机第一步: 给原手机发验证码并验证, 通过后带 auth_code 进入 Ed_PhTwoUi。
 */
public class Ed_PhOneUi extends SActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.edit_phoneone_phone)
    TextView edit_phoneone_phone;
    @BindView(R.id.edit_phoneone_code)
    PinEntryEditText edit_phoneone_code;
    @BindView(R.id.edit_phoneone_down)
    TextView edit_phoneone_down;

    /**
     * Presenter tied to this activity, created once in initData.
     */
    private Ed_PhOnePr mEd_phOnePr;
    private MyCounttITime down_time;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("验证原手机");
        title_right.setVisibility(View.GONE);
        edit_phoneone_phone.setText("当前手机号" + Units.getPhones());
        mEd_phOnePr = new Ed_PhOnePr(this);
        // 60000 ms in 1000 ms ticks gives a 60-step countdown shown on the resend view
        // edit_phoneone_down.
        down_time = new MyCounttITime(60000, 1000, edit_phoneone_down, this,
                R.color.reds_color, R.color.attr_color);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editphone;
    }

    @Override
    protected void onDestroy() {
        // The code countdown would go on updating this screen's button after it is gone.
        down_time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.title_back, R.id.edit_phoneone_down, R.id.edit_phoneone_bnt})
    void clicks(View view) {
        // The phone is read from the stored "phone" setting at every tap, not from the label,
        // which carries a prefix.
        String phone = abApplication.until.getString("phone", "");
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.edit_phoneone_down:
                mEd_phOnePr.sendCode(phone, 5);
                break;
            case R.id.edit_phoneone_bnt:
                // The typed code goes as text, and the presenter rejects an empty one.
                mEd_phOnePr.changePhoneFirst(phone, edit_phoneone_code.getText().toString());
                break;
        }
    }

    @Override
    public void start(ToastBean bean) {
        // 验证码发出后才开始倒计时
        if (bean.getFlag() == 1) {
            down_time.start();
        }
    }

    @Override
    public void stop(ToastBean bean) {
        if (bean.getFlag() == 2) {
            Intent intent = new Intent(this, Ed_PhTwoUi.class);
            // Concatenating with "" turns a missing auth_code into the text null.
            intent.putExtra("auth_code", "" + bean.getObj());
            startActivity(intent);
            // Finishing here means that going back from the next screen does not return to this
            // step.
            finish();
        }
    }
}
