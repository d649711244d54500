/*
 * Activity shown for the company's review state. It first draws its screen from the stored
 * company_status, then refreshes login data through OTherP. It draws again once setInfos saves the
 * response. The back button asks before logging out; the exit call leads to stop with flag 1,
 * which wipes stored login data and returns to LoginActivity. main_self1_bnt opens
 * CommitInfoActivity with the stored phone and type 2.
 */
package com.beldalia.purchases.ui.self;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.dialog.MyToastDialog;
import com.beldalia.purchases.ui.login.CommitInfoActivity;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.baseuntil.Eyes;
import com.prisavia.baselib.baselib.bean.ToastBean;

import java.util.Map;

//管理员审核信息
public class OTherActivity extends SActivity {

    private OTherP oTherP;
    @BindView(R.id.main_self1_top_bg)
    ImageView main_self1_top_bg;
    @BindView(R.id.main_self1_lien1)
    LinearLayout main_self1_lien1;
    @BindView(R.id.main_self1_lien2)
    LinearLayout main_self1_lien2;
    @BindView(R.id.main_self1_mess1)
    TextView main_self1_mess1;
    @BindView(R.id.main_self1_mess2)
    TextView main_self1_mess2;
    @BindView(R.id.main_self1_call)
    TextView main_self1_call;
    /**
     * setStatus uses index 1 for status "1" and index 0 for status "2".
     */
    private int[] top_bg = {R.mipmap.icon_shibai, R.mipmap.icon_shenhezhong,};

    private String company_status;

    @Override
    public void initData(Bundle savedInstanceState) {
        oTherP = new OTherP(this);
        // Cached values are drawn first, so the screen has content while refreshLogin is in
        // flight.
        setStatus();
        oTherP.refreshLogin();
    }


    @Override
    public int getLayoutId() {
        return R.layout.main_self_one;
    }


    @OnClick({R.id.title_back, R.id.main_self1_bnt})
    void onClicks(View v) {
        if (v.getId() == R.id.title_back) {
            exit();
        } else if (v.getId() == R.id.main_self1_bnt) {
            Intent mIntent = new Intent(this, CommitInfoActivity.class);
            mIntent.putExtra("phone", abApplication.until.getString("phone", ""));
            mIntent.putExtra("type", 2);
            startActivity(mIntent);
        }
    }

    private void setLin1Visable(int lien1Visibility, int lien2Visibility) {
        main_self1_lien1.setVisibility(lien1Visibility);
        main_self1_lien2.setVisibility(lien2Visibility);
    }

    /**
     * 退出登录
     */
    private void exit() {
        CallBackListener callBackListener = new CallBackListener() {
            @Override
            public void callBack(long code, long stat, Object value1, Object value2) {
                oTherP.exit();
            }
        };
        // The callback ignores its arguments. Any call to it runs OTherP.exit.
        MyToastDialog dialog = new MyToastDialog(this, callBackListener, null, 1, "提示", "你确定退出登录吗?");
        dialog.show();
    }

    /**
     * 设置数据
     */

    private void setStatus() {
        // A missing status defaults to "1". A value other than "1" or "2" leaves the screen as the
        // layout draws it.
        company_status = abApplication.until.getString("company_status", "1");
        if (company_status.equals("1")) {
            main_self1_top_bg.setBackgroundDrawable(getBitmap(top_bg[1]));
            setLin1Visable(View.GONE, View.VISIBLE);
            Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blues));
        } else if (company_status.equals("2")) {
            main_self1_top_bg.setBackgroundDrawable(getBitmap(top_bg[0]));
            setLin1Visable(View.VISIBLE, View.GONE);
            // The reason text and service phone come from stored values. A built-in message is
            // shown when no reason is saved.
            main_self1_mess1.setText(abApplication.until.getString("refuse_reason", "您填写的企业信息有误!"));
            Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.res_color));
            main_self1_call.setText("如有疑问请致电" + abApplication.until.getString("customer_phone", ""));
        }
    }

    @Override
    public void stop(ToastBean bean) {
        // Flag 1 clears the saved info, the divice key, and the saved phone and pass, then opens
        // LoginActivity. super.stop runs for every flag.
        if (bean.getFlag() == 1) {
            Units.saveInfo(null);
            AppAppliction.applictions.until.putS("divice", "").commit();
            AppAppliction.applictions.until.putS("phone", "").putS("pass", "").commit();
            toTwings(LoginActivity.class);
        }
        super.stop(bean);
    }
    /**
     * Starts the new activity first, then passes the same class to AppManager's
     * finishAllExitActivity.
     */
    private void toTwings(Class clas) {
        startActivity(new Intent(this, clas));
        AppManager.getInstance().finishAllExitActivity(clas);
    }

    /**
     * @param data 请求返回的数据
     */
    public void setInfos(Object data) {
        final Map<String, Object> info = (Map<String, Object>) data;
        // The stored token is copied into the response map before Units.saveInfo, so the saved
        // info keeps it. setStatus then reads the stored values again.
        info.put("token", abApplication.until.getString("token", ""));
        Units.saveInfo(info);
        setStatus();
    }

}
