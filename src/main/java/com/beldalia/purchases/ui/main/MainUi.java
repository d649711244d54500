/*
 * Hosts the app's four-tab main screen: a view pager of fragments switched by four tab images, a
 * cart-count badge, and an in-app update prompt. On each resume, flags in the shared UpdataContent
 * singleton are read and reset to choose a tab and to post refresh messages to handlers that
 * fragments register through the setters. Version data is taken from the application object in
 * initData, which must run before the update dialog or onResume can use info and down_type. The
 * update flow goes dialog, then storage permission, then ApkDownUntil download. Denying a forced
 * update, or denying permission, leaves the app.
 */
package com.beldalia.purchases.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.dialog.UpdataDilog;
import com.beldalia.purchases.ui.self.MainSelfFra;
import com.beldalia.purchases.ui.sort.MainSortFra;
import com.beldalia.purchases.until.ApkDownUntil;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.view.CircleView;
import com.prisavia.baselib.baselib.view.IndexViewPager;

import java.util.Map;

public class MainUi extends SActivity {
    @BindView(R.id.main_pager)
    IndexViewPager main_pager;// 显示的Viewpager

    @BindView(R.id.main_tab1_img)
    ImageView main_tab1_img;//首页
    @BindView(R.id.main_tab2_img)
    ImageView main_tab2_img;//分类
    @BindView(R.id.main_tab3_img)
    ImageView main_tab3_img;//购物车
    @BindView(R.id.main_tab4_img)
    ImageView main_tab4_img;//我的店铺

    @BindView(R.id.main_tab_count)
    CircleView main_tab_count;


    boolean isExit;//退出

    private ImageView[] imgs;

    private MainPr mMainPr;

    private Handler shopHandler;//刷新购物车
    Handler selfhandler;//刷新我的

    private Handler oneHandler;// 首页数据刷新

    @Override
    protected void onResume() {
        updatas();
        // A forced update (type "2") is shown again on resume only after the dialog has been
        // answered at least once, since count starts at 1 and each button press increments it.
        if (info != null && (info.get("type") + "").equals("2") && count > 1) {
            showNewVersionDialog();
        }
        if (AppAppliction.applictions.islogin()) {
            mMainPr.getShopCount();
        } else
            setCountS("0");
        // The one-time home refresh fires only on the home tab and only while logged in; the flag
        // is cleared even when no handler is registered.
        if (AppAppliction.applictions.islogin() && main_pager.getCurrentItem() == 0 && UpdataContent.instance().showDialog == 1) {
            if (oneHandler != null) {
                oneHandler.sendMessage(new Message());
            }
            UpdataContent.instance().showDialog = 0;
        }
        super.onResume();
    }

    /**
     * Order matters: if both shops and main are 1, the cart jump runs first and is overridden, so
     * the screen ends on tab 0.
     */
    private void updatas() {
        if (!AppAppliction.applictions.islogin())
            setUnread("0");//清除 未读
        if (UpdataContent.instance().shops == 1) {//刷新购物车
            main_pager.setCurrentItem(2);
            if (shopHandler != null)
                shopHandler.sendMessage(new Message());
            UpdataContent.instance().shops = 0;
            setSelectTab(2);
        }
        if (UpdataContent.instance().main == 1) {//刷新首页
            main_pager.setCurrentItem(0);
            UpdataContent.instance().main = 0;
            setSelectTab(0);
        }
        if (AppAppliction.applictions.islogin()) {
            mMainPr.getUnreadCount();
        }
        // The "my" refresh waits until that tab is current; otherwise the flag stays set for a
        // later resume.
        if (selfhandler != null && main_pager.getCurrentItem() == 3 && UpdataContent.instance().self == 1) {
            selfhandler.sendMessage(new Message());
            UpdataContent.instance().self = 0;
        }
        if (UpdataContent.instance().selfs == 2) {
            main_pager.setCurrentItem(3);
            setSelectTab(3);
            UpdataContent.instance().selfs = 0;
        }
        // Refreshing the cart also sets self to 1, so the "my" tab refreshes the next time it is
        // shown on resume.
        if (shopHandler != null && main_pager.getCurrentItem() == 2 && UpdataContent.instance().shop == 1) {
            UpdataContent.instance().self = 1;
            if (shopHandler != null)
                shopHandler.sendMessage(new Message());
            UpdataContent.instance().shop = 0;
        }
    }

    /**
     * Counts answers to the update dialog; onResume compares it with 1 to re-show a forced update.
     */
    int count = 1;//表示第几次显示升级弹窗

    @Override
    public void initData(Bundle savedInstanceState) {
        // The version info is copied and then cleared on the application, so a later creation of
        // this screen does not prompt again unless it is set anew.
        info = AppAppliction.applictions.versioninfo;
        down_type = AppAppliction.applictions.down_type;
        AppAppliction.applictions.versioninfo = null;
        imgs = new ImageView[]{main_tab1_img, main_tab2_img, main_tab3_img, main_tab4_img};
        imgs[0].setSelected(true);
        mMainPr = new MainPr(this);
        mMainPr.setPager(main_pager, getSupportFragmentManager());
        // A limit of 4 keeps every page's fragment alive, which setUnread relies on when it reads
        // mList entries directly.
        main_pager.setOffscreenPageLimit(4);
        showNewVersionDialog();
    }

    public Map<String, Object> info;
    public String down_type;

    //升级
    private void showNewVersionDialog() {
        // Only down_type "1" enables prompting; any other info type shows nothing.
        if (down_type.equals("1") && info != null) {
            String type = info.get("type") + "";
            if (type.equals("1")) {//类型 1 弹框
                showDown(type);
            } else if (type.equals("2")) {//类型 2 强制更新
                showDown(type);
            }
        }
    }

    private void showDown(final String type) {
        int x = (int) getResources().getDimension(R.dimen.dimen_360px);
        // Concatenating with "" turns a missing entry into the text "null", which is then treated
        // as empty.
        String content = info.get("info") + "";
        if (TextUtils.isEmpty(content) || content.equals("null"))
            content = "";
        UpdataDilog dialog = new UpdataDilog(this, content, new CallBackListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void callBack(long code, long stat, Object value1, Object value2) {
                // Code 1 is cancel and code 2 is confirm; cancelling a forced update (type "2")
                // leaves the app.
                if (code == 1) {//取消
                    count++;
                    if (type.equals("2"))
                        leaveApp();
                } else if (code == 2) {//确定
                    count++;
                    down();
                }
            }
        }, null, 1, 2, x, 0);
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void down() {
        int flag = ActivityCompat.checkSelfPermission(MainUi.this, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (flag != PackageManager.PERMISSION_GRANTED) {
            // When a rationale should be shown, only the toast appears and no request is made, so
            // the user must press confirm again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainUi.this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                Toast.makeText(MainUi.this, TIPS, Toast.LENGTH_LONG).show();
            } else {
                // Request code 1 is matched in onRequestPermissionsResult, which starts the
                // download on success.
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } else {
            String path = info.get("download_url") + "";
            new ApkDownUntil(MainUi.this, path).setDownLoad(null);
        }
    }

    public final static String TIPS = "请授权访问存储空间权限，否则App无法更新";


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[PackageManager.PERMISSION_GRANTED] == PackageManager.PERMISSION_GRANTED) {
                String path = info.get("download_url") + "";
                new ApkDownUntil(MainUi.this, path).setDownLoad(null);
            } else {
                // Any denial leaves the app, even for an optional type "1" update.
                leaveApp();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @OnClick({R.id.main_tab1_img, R.id.main_tab2_img, R.id.main_tab3_img, R.id.main_tab4_img})
    void clicks(View v) {
        switch (v.getId()) {
            case R.id.main_tab1_img:
                setSelectTab(0);
                break;
            case R.id.main_tab2_img:
                setSelectTab(1);
                break;
            case R.id.main_tab3_img:
                setSelectTab(2);
                break;
            case R.id.main_tab4_img:
                setSelectTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps exactly one tab image selected and switches pages without animation; tab must be 0 to
     * 3 to index imgs.
     */
    public void setSelectTab(int tab) {
        for (int index = 0; index < imgs.length; index++) {
            if (tab == index) {
                imgs[index].setSelected(true);
            } else
                imgs[index].setSelected(false);

        }
        main_pager.setCurrentItem(tab, false);
    }

    /**
     * Empty, "null" and "0" all hide the badge; any other text is shown as given, without parsing.
     */
    public void setCountS(String counts) {
        if (TextUtils.isEmpty(counts) || counts.equals("null")) {
            main_tab_count.setText("0");
            main_tab_count.setVisibility(View.INVISIBLE);
            return;
        }
        main_tab_count.setText(counts);
        if (counts.equals("0"))
            main_tab_count.setVisibility(View.INVISIBLE);
        else
            main_tab_count.setVisibility(View.VISIBLE);
    }


    /**
     * Pages 0, 1 and 3 get the unread text; the cart page, index 2, is skipped.
     */
    public void setUnread(String s) {
        if (mMainPr.mList != null) {
            MainFra mainFra = (MainFra) mMainPr.mList.get(0);
            MainSortFra sortFra = (MainSortFra) mMainPr.mList.get(1);
            MainSelfFra selfFra = (MainSelfFra) mMainPr.mList.get(3);
            if (mainFra != null)
                mainFra.setUnread(s);
            if (sortFra != null) {
                sortFra.setUnread(s);
            }
            if (selfFra != null) {
                selfFra.setUnread(s);
            }
        }
    }

    public void setShopHandler(Handler shopHandler) {
        this.shopHandler = shopHandler;
    }

    public void setSelfHalder(Handler selfhandler) {
        this.selfhandler = selfhandler;
    }

    public void setOneHalder(Handler oneHandler) {
        this.oneHandler = oneHandler;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit() and not passed to the superclass, so a single press does not
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 连续按两次返回键就退出
     */
    public void exit() {
        // First press arms isExit and schedules a reset after 2000 ms; a second press inside that
        // window leaves the app.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            leaveApp();
        }
    }

    private void leaveApp() {
        // The launcher is brought to the front before AppManager closes the app's activities.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
        AppManager.getInstance().AppExit(this);
    }

    /**
     * Clears isExit when the delayed message from exit() arrives, ending the double-press window.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };
}
