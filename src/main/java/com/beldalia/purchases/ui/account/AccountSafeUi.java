/*
 * Account-safety screen with three clickable rows. initData uses the stored member_type to choose
 * whether row 2 (phone) or row 3 is shown. onResume asks AccountSafeP for user info every time the
 * screen comes back, so the phone status refreshes after returning from the screens the rows open.
 * upDataInfo copies the reply's phone and email into BaseContanse and marks the phone row as bound
 * or unbound. Row clicks open Ed_PhOneUi or InputCodeActivity with a type extra.
 */
package com.beldalia.purchases.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.BaseContanse;
import com.beldalia.purchases.ui.edit.Ed_PhOneUi;
import com.beldalia.purchases.ui.self.InputCodeActivity;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

public class AccountSafeUi extends SActivity {
    @BindView(R.id.accountsafe_leaner2)
    LinearLayout accountsafe_leaner2;
    @BindView(R.id.accountsafe_leaner3)
    LinearLayout accountsafe_leaner3;

    @BindView(R.id.accountsafe_linear2_tv)
    TextView accountsafe_linear2_tv;
    @BindView(R.id.accountsafe_linear3_tv)
    TextView accountsafe_linear3_tv;

    @BindView(R.id.title_right_img)
    ImageView title_right_img;

    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.title_name)
    TextView title_name;

    AccountSafeP acountp;
    Map<String,Object> data;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("账号安全");
        title_right.setVisibility(View.GONE);
        title_right_img.setVisibility(View.GONE);
        acountp = new AccountSafeP(this);

        // member_type defaults to "2" when it is unset, so a missing value shows row 2 and hides
        // row 3; any other value shows row 3 instead.
        if (AppAppliction.until.getString("member_type","2").equals("2")){
            accountsafe_leaner2.setVisibility(View.VISIBLE);
            accountsafe_leaner3.setVisibility(View.GONE);
        }else {
            accountsafe_leaner2.setVisibility(View.GONE);
            accountsafe_leaner3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        acountp.getUserinfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountsafe;
    }

    @OnClick({R.id.title_back,R.id.accountsafe_leaner1,R.id.accountsafe_leaner2,R.id.accountsafe_leaner3})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.accountsafe_leaner1:
                Intent passwordIntent = new Intent(this, InputCodeActivity.class);
                // InputCodeActivity tells the two flows apart by this extra: 2 for row 1 and 1 for
                // row 3.
                passwordIntent.putExtra("type",2);
                startActivity(passwordIntent);
                break;
            case R.id.accountsafe_leaner2:           // 手机请到这里
                Intent phoneIntent = new Intent(this, Ed_PhOneUi.class);
                startActivity(phoneIntent);
                break;
            case R.id.accountsafe_leaner3:
                Intent payPasswordIntent = new Intent(this, InputCodeActivity.class);
                payPasswordIntent.putExtra("type",1);
                startActivity(payPasswordIntent);
                break;
        }
    }

    public void upDataInfo(Map<String, Object> datas) {
        this.data = datas;
        if (datas != null) {

            // Concatenating with "" turns an absent or null entry into the four-letter string
            // "null", which is why the check below tests for "null" as well as for empty.
            String phone = datas.get("phone") + "";
            String email = datas.get("email") + "";

            // These are written to static fields before the phone check, so the string "null" is
            // stored too when the entry is missing.
            BaseContanse. email=email;
            BaseContanse. phone=phone;
            Log.i("json",email);

            if (!TextUtils.isEmpty(phone) && !phone.equals(null) && !phone.equals("null")) {
                accountsafe_linear2_tv.setText("已绑定");
                accountsafe_linear2_tv.setTextColor(getResources().getColor(R.color.attr_color));
            } else {
                accountsafe_linear2_tv.setText("未绑定");
                accountsafe_linear2_tv.setTextColor(getResources().getColor(R.color.reds_color));
            }
        } else {
            // A null map only shows a notice, and the labels keep their previous text.
            showMess("数据不对", -1, MyToast.Types.NOTI, null);
        }
    }
}
