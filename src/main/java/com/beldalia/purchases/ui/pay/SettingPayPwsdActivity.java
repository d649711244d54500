/*
 * Collects a six-digit payment PIN twice in one PIN field and hands the confirmed pair to
 * SettingPayPwsdP. Depending on the intent's type, it either sets a new password or changes one.
 * setStatus drives the entry: at 0 the field waits for the first PIN, at 1 it waits for the
 * confirmation, and a mismatch drops back to 0 with the first PIN discarded. The submit button is
 * shown and enabled only after a matching confirmation. Results come back through stop(), whose
 * flag decides whether to mark the password as set and return to MainUi, or to open AccountSafeUi.
 */
package com.beldalia.purchases.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.account.AccountSafeUi;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class SettingPayPwsdActivity extends SActivity implements PinEntryEditText.OnPinEnteredListener {


    @BindView(R.id.setting_paypwsd_toast1)
    TextView setting_paypwsd_toast1;
    @BindView(R.id.setting_paypwsd_toast2)
    TextView setting_paypwsd_toast2;
    @BindView(R.id.setting_paypwsd_code)
    PinEntryEditText setting_paypwsd_code;
    @BindView(R.id.setting_paypwsd_bnt)
    TextView setting_paypwsd_bnt;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;


    /**
     * A value of 1 sets a password; setTitle and onClicks treat any other value as a change.
     */
    private int type;


    /**
     * Entry step: 0 means the next full PIN is the first entry, 1 means it is the confirmation.
     */
    private int setStatus = 0;
    private String paswd1 = "";
    /**
     * Set only when the confirmation equals paswd1, so a non-empty paswd2 always matches paswd1.
     */
    private String paswd2 = "";

    /**
     * Filled from the intent only when type is 2, then passed unchanged to editPayPawsd.
     */
    private String codes,phone,auth_code;



    private SettingPayPwsdP settingPayPwsdP;

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);//1："设置支付密码"，2："修改支付密码"

        if(type==2){
            codes = getIntent().getStringExtra("code");
             phone = getIntent().getStringExtra("phone");
              auth_code = getIntent().getStringExtra("auth_code");
        }

        setTitle();

        setting_paypwsd_code.setOnPinEnteredListener(this);

        settingPayPwsdP = new SettingPayPwsdP(this);
    }

    private void setTitle() {
        if (type == 1) title_name.setText("设置支付密码");
        else  title_name.setText("修改支付密码");
        title_right.setVisibility(View.GONE);

        // This local shadows the phone field, so the prompt shows Units.getPhones() rather than
        // the phone from the intent.
        String phone = Units.getPhones();
        String toast = "请为" + phone+ "设置6位数字支付密码";
        setting_paypwsd_toast1.setText(toast);
        setSetStatusValues();
    }


    private void setSetStatusValues() {
        // Disabled on every step change; only a matching confirmation in onPinEntered enables it
        // again.
        setting_paypwsd_bnt.setClickable(false);
        // Step 0 shows only the first prompt; step 1 swaps in the second prompt and reveals the
        // button.
        if (setStatus < 1) {
            setting_paypwsd_toast1.setVisibility(View.VISIBLE);
            setting_paypwsd_toast2.setVisibility(View.GONE);
            setting_paypwsd_bnt.setVisibility(View.GONE);
        } else {
            setting_paypwsd_toast1.setVisibility(View.GONE);
            setting_paypwsd_toast2.setVisibility(View.VISIBLE);
            setting_paypwsd_bnt.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.title_back,R.id.setting_paypwsd_bnt})
    void onClicks(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }else if (v.getId() == R.id.setting_paypwsd_bnt) {
            if (type == 1){
                settingPayPwsdP.sendPayPawsd(paswd1, paswd2);
            }else {
                settingPayPwsdP.editPayPawsd(phone, paswd1, paswd2, codes, auth_code);
            }
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_paypwsd;
    }

    @Override
    public void onPinEntered(CharSequence pin) {
        String code = pin.toString();
        // Partial PINs are ignored. Example: entering 123456 moves to step 1 and clears the field.
        // Entering 123456 again stores paswd2 and enables the button. Entering 654321 at step 1
        // instead resets to step 0.
        if (code.length() == 6) {
            if (setStatus == 0) {
                setStatus = 1;
                paswd1 = code;
                setting_paypwsd_code.setText("");
                setSetStatusValues();
            } else if (setStatus == 1) {
                if (paswd1.equals(code)) {
                    paswd2 = code;
                    setting_paypwsd_bnt.setClickable(true);
                } else {
                    setStatus = 0;
                    paswd1 = "";
                    setting_paypwsd_code.setText("");
                    setSetStatusValues();
                }
            }
        }
    }

    @Override
    public void stop(ToastBean bean) {
        if (bean.getFlag() == 1) {
            // The flag is stored before navigating; finishAllExitActivity then closes every other
            // screen, leaving MainUi on top.
            AppAppliction.until.putString("is_set", "1");
            startActivity(new Intent(this, MainUi.class));
            AppManager.getInstance().finishAllExitActivity(MainUi.class);

        }else if (bean.getFlag() == 2) {
            startActivity(new Intent(this,AccountSafeUi.class));
        }
    }

}
