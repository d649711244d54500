/*
 * Password screen shared by three flows, chosen by the type extra. Types 1 and 3 also read the
 * code and auth_code extras, while type 2, coming from RegisterActivity, carries only the phone.
 * The button sends the typed password through SettingPwsdP. When a result reaches stop with flag
 * 1, towings uses the same type to pick the next screen.
 */
package com.beldalia.purchases.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.ClearEditText;

/**
 * 设置密码
 */
public class SettingPwsdActivity extends SActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.settingpwsd_pwsd)
    ClearEditText settingpwsd_pwsd;
    @BindView(R.id.settingpwsd_bnt)
    TextView settingpwsd_bnt;
    /**
     * Read from the intent with a default of 0. With 0 the button says 设置, sendPwsd sends nothing
     * after the empty-password check, and towings navigates nowhere.
     */
    private int type;//1：重置密码 2：注册 3：找回密码
    private SettingPwsdP settingPwsdP;
    private String phone;
    private String code;
    private String auth_code;
    private String pass;

    @Override
    public void initData(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);
        // For type 2, code and auth_code stay null. SettingPwsdP does not pass them on that
        // branch.
        if (type == 1 || type == 3) {
            code = getIntent().getStringExtra("code");
            auth_code = getIntent().getStringExtra("auth_code");
        }
        if (type == 2) {
            settingpwsd_bnt.setText("注册");
        } else {
            settingpwsd_bnt.setText("设置");
        }

        phone = getIntent().getStringExtra("phone");
        title_name.setText("设置密码");
        title_right.setVisibility(View.GONE);
        settingPwsdP = new SettingPwsdP(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingpwsd;
    }

    @OnClick({R.id.settingpwsd_bnt, R.id.title_back})
    void clicks(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.settingpwsd_bnt:
                // The password is read when the button is clicked and stored in pass before
                // sending. The presenter checks whether it is empty.
                pass = settingpwsd_pwsd.getText().toString();
                settingPwsdP.sendPwsd(phone, type, pass, code, auth_code);

                break;
        }
    }

    @Override
    public void stop(ToastBean bean) {
        // Flag 1 matches what SettingPwsdP passes to showMess on any success, so navigation
        // happens only after the server accepts the password. super.stop still runs for every
        // flag.
        if (bean.getFlag() == 1) {
            towings();
        }
        super.stop(bean);
    }

    /**
     * 注册成功需要跳到填写商户信息的页面，其余跳回登录页
     */
    private void towings() {
        // Type 2 keeps this screen open and passes type 1 and the phone to CommitInfoActivity.
        if (type == 2) {
            Intent mIntent = new Intent(this, CommitInfoActivity.class);
            mIntent.putExtra("phone", phone);
            mIntent.putExtra("type", 1);
            startActivity(mIntent);
        } else if (type == 1) {
            Intent mIntent = new Intent(this, LoginActivity.class);
            startActivity(mIntent);
            // Type 1 opens login and then closes only this screen.
            finish();
        }else if (type == 3) {
            Intent mIntent = new Intent(this, LoginActivity.class);
            startActivity(mIntent);
            // Type 3 passes LoginActivity.class to AppManager.finishAllExitActivity instead of
            // calling finish.
            AppManager.getInstance().finishAllExitActivity(LoginActivity.class);
        }
    }
}
