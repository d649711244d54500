/*
 * Runs the settings screen: it shows the installed version, starts a version check through
 * SettingP, and routes each row to account, about, feedback or the update dialog. SettingP's
 * replies arrive in setInfos, which stores the returned version map in versioninfo and toggles the
 * update marker. showNewVersionDialog then reads that map to offer a download. Logging out passes
 * through a confirmation dialog and the request in SettingP, and ends in stop, which clears the
 * saved credentials and returns to LoginActivity.
 */
package com.beldalia.purchases.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.MyToastDialog;
import com.beldalia.purchases.dialog.UpdataDilog;
import com.beldalia.purchases.ui.about.AboutMeUi;
import com.beldalia.purchases.ui.account.AccountSafeUi;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.me_back.MessBackUi;
import com.beldalia.purchases.until.ApkDownUntil;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.BaseUnits;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.CircleView;
import com.prisavia.baselib.baselib.view.MyToast;

import java.util.Map;

public class SettingUi extends SActivity {

    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.setting_linear4_name)
    TextView setting_linear4_name;
    @BindView(R.id.setting_linear4_stat)
    CircleView setting_linear4_stat;
    private SettingP mSettingP;
    /**
     * This stays null until a reply with dialog_type 1 arrives. Any other reply, a failure, or an
     * unbound screen resets it to null.
     */
    public Map<String, Object> versioninfo = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        title_name.setText("设置");
        title_right.setVisibility(View.GONE);
        mSettingP = new SettingP(this);
        setting_linear4_name.setText("当前:"+BaseUnits.getVersionName(this));
        mSettingP.getVersion();
    }


    /**
     * Compares the stored newVersion string, defaulting to 1.0.0, through BaseUnits.checkVersion,
     * and shows the marker when that returns true.
     */
    private void setStat() {
        String new_version = AppAppliction.until.getString("newVersion", "1.0.0");
        boolean hasNewVersion = BaseUnits.checkVersion(this, "" + new_version);
        if (hasNewVersion) {
            setting_linear4_stat.setVisibility(View.VISIBLE);
        } else {
            setting_linear4_stat.setVisibility(View.GONE);
        }

    }

    public void setInfos(Map<String, Object> data) {
        // The marker is null once the view binding has been unbound, so a reply that arrives after
        // that only clears versioninfo.
        if (setting_linear4_stat != null) {
            if (data != null) {
                if (("" + data.get("dialog_type")).equals("1")) {
                    versioninfo = (Map<String, Object>) data.get("version");
                    setting_linear4_stat.setVisibility(View.VISIBLE);
                } else {
                    versioninfo = null;
                    setting_linear4_stat.setVisibility(View.GONE);
                }
            } else {
                versioninfo = null;
                setting_linear4_stat.setVisibility(View.GONE);
            }
        } else {
            versioninfo = null;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.setting_bnt, R.id.title_back, R.id.setting_linear4, R.id.setting_linear2, R.id.setting_linear3, R.id.setting_leaner1})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.setting_leaner1:
                toTwings(AccountSafeUi.class);
                break;
            case R.id.setting_linear2:
                toTwings(AboutMeUi.class);
                break;
            case R.id.setting_linear4:
                showNewVersionDialog();
                break;
            case R.id.setting_linear3:
                toTwings(MessBackUi.class);
                break;
            case R.id.setting_bnt:
                //注销
                MyToastDialog dialog = new MyToastDialog(this, new CallBackListener() {
                    @Override
                    public void callBack(long code, long stat, Object value1, Object value2) {
                        mSettingP.exit();
                    }
                }, null, 1, "提示", "你确定退出登录吗?");
                dialog.show();
                break;
        }

    }



    private void exitToHome() {
        // This brings up the home screen before AppManager.AppExit runs.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        AppManager.getInstance().AppExit(SettingUi.this);
    }

    /**
     * 新版本弹窗业务
     */
    private void showNewVersionDialog() {
        if (versioninfo != null) {
            final String type = "" + versioninfo.get("type");
            String content = "" + versioninfo.get("info");
            // The "" + prefix turns a missing info value into "null", so both that case and an
            // empty string give an empty dialog text.
            if (TextUtils.isEmpty(content) || content.equals("null")) {
                content = "";
            }
            int width= (int) getResources().getDimension(R.dimen.dimen_360px);

            UpdataDilog dialog = new UpdataDilog(this, content, new CallBackListener() {
                @Override
                public void callBack(long code, long stat, Object value1, Object value2) {
                    // Code 1 leads to exitToHome only when the version type is "2". Code 2
                    // downloads from download_url, which is read from versioninfo at click time.
                    if (code == 1L) {
                        if (type.equals("2")) {
                            exitToHome();
                        }
                    } else if (code == 2L) {
                        String path = "" + versioninfo.get("download_url");
                        new ApkDownUntil(SettingUi.this, path).setDownLoad(null);

                    }
                }
            }, null, 1, 2,width,0 );
            dialog.show();
        } else {
            // This branch is reached when the last check offered no update or has not returned
            // yet.
            showMess("已是最新版本", -1, MyToast.Types.NOTI, null);
        }
    }

    @Override
    public void stop(ToastBean bean) {
        // Flag 1 is the value SettingP passes to showMess with the logout success message. This
        // branch wipes the saved user info and the device and login fields, sets both
        // UpdataContent flags to 1, opens LoginActivity, and passes LoginActivity.class to
        // AppManager.finishAllExitActivity.
        if(bean.getFlag()==1){
            Units.saveInfo(null);
            AppAppliction.until.putS("divice", "").commit();
            AppAppliction.until.putS("phone", "").putS("pass", "").commit();
            UpdataContent.instance().self = 1;
            UpdataContent.instance().shop = 1;
            startActivity(new Intent(this, LoginActivity.class));
            AppManager.getInstance().finishAllExitActivity(LoginActivity.class);

        }
        // The superclass call runs for every flag, after any logout cleanup.
        super.stop(bean);
    }

    /**
     * 跳转activity
     *
     * @param clas
     */
    private void toTwings(Class clas) {
        startActivity(new Intent(this, clas));
    }
}
