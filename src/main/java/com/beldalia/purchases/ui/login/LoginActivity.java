/*
 * Login screen that passes account and password to LoginP and, on success, stores the user info
 * and picks the next screen. towings routes on the saved company_status, member_type and is_set
 * values plus the type extra, while towing handles the back key. The UpdataContent flags self,
 * shop and sometimes main are set before MainUi is opened.
 */
package com.beldalia.purchases.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.ui.main.MainUi;
import com.beldalia.purchases.ui.pay.SettingPayPwsdActivity;
import com.beldalia.purchases.ui.self.OTherActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.Eyes;
import com.prisavia.baselib.baselib.view.ClearEditText;

import java.util.Map;

public class LoginActivity extends SActivity {

    @BindView(R.id.login_pwsd)
    ClearEditText login_pwsd;

    @BindView(R.id.login_accout)
    ClearEditText login_accout;


    private LoginP loginP;

    private String phone;
    private String pass;

    /**
     * From the launching intent, default 0; towings treats 4 and 5 specially, and towing uses 0, 1
     * and 4.
     */
    private int type;

    @Override
    public void initData(Bundle savedInstanceState) {

        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white));
        loginP = new LoginP(this);
        type = getIntent().getIntExtra("type", 0);
        // Prefills the phone last saved by saveInfo or by CommitInfoActivity.
        login_accout.setText(abApplication.until.getString("phone", ""));
        login_pwsd.setText("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.login_reister, R.id.login_forget, R.id.login_bnt})
    void onClicks(View v) {
        if (v.getId() == R.id.login_reister) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (v.getId() == R.id.login_forget) {
            startActivity(new Intent(this, ForgetActivity.class));
        } else if (v.getId() == R.id.login_bnt) {
            // phone is kept so saveInfo can persist it once the reply arrives.
            phone = login_accout.getText().toString();
            pass = login_pwsd.getText().toString();
            loginP.login(phone, pass);
        }
    }


    /**
     * Called by LoginP on success just before towings; phone is the value captured at the last
     * login tap.
     */
    public void saveInfo(Object info) {
        abApplication.until.putS("phone", phone).commit();
        Units.saveInfo((Map<String, Object>) info);
    }

    /**
     * 登录后，判断用户类型和根据需求判断跳转接下来的页面
     */

    public void towings() {
        // Only company_status "3" goes on; any other value, including the default "1" when unset,
        // leads to OTherActivity.
        if (abApplication.until.getString("company_status", "1").equals("3")) {
            if (isSettingPwsd() == 1) {
                startActivity(new Intent(this, SettingPayPwsdActivity.class));
            } else {
                // Type 4 sets self and shop and opens MainUi, type 5 sets them and just closes
                // this screen, and any other type also sets main.
                if (type == 4) {
                    UpdataContent.instance().self = 1;
                    UpdataContent.instance().shop = 1;
                    startActivity(new Intent(this, MainUi.class));
                    AppManager.getInstance().finishAllExitActivity(MainUi.class);
                } else if (type == 5) {
                    UpdataContent.instance().self = 1;
                    UpdataContent.instance().shop = 1;
                    finish();
                } else {
                    UpdataContent.instance().self = 1;
                    UpdataContent.instance().shop = 1;
                    UpdataContent.instance().main = 1;
                    startActivity(new Intent(this, MainUi.class));
                    AppManager.getInstance().finishAllExitActivity(MainUi.class);
                }
            }
        } else {
            startActivity(new Intent(this, OTherActivity.class));
            AppManager.getInstance().finishAllExitActivity(OTherActivity.class);

        }
    }


    /**
     * 判断跳转是否需要设置支付密码
     * is_set 0未设置
     */
    private int isSettingPwsd() {
        String member_type = abApplication.until.getString("member_type", "");
        String is_set = abApplication.until.getString("is_set", "0");
        // Returns 1 only for member_type "3" with is_set "0", which is also is_set's default when
        // unset.
        if (member_type.equals("3") && is_set.equals("0")) {
            return 1;
        }
        return 0;
    }


    public void towing() {


        // Types 0, 1 and 4 open MainUi without finishing this screen; any other type closes it.
        if (type == 0 || type == 4) {
            UpdataContent.instance().self = 1;
            UpdataContent.instance().shop = 1;
            startActivity(new Intent(this, MainUi.class));
        } else if (type == 1) {
            UpdataContent.instance().self = 1;
            UpdataContent.instance().shop = 1;
            startActivity(new Intent(this, MainUi.class));
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the first back event is taken over; repeated events fall through to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            handled = true;
            towing();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


}
