/*
 * Holds process-wide state for the app. onCreate publishes this Application in the static
 * applictions field, opens the "purchases" preferences file through Until, initializes xUtils and
 * creates mBClient. Other classes read these statics, so code that touches them before onCreate
 * has run sees null. Until offers two write styles: chained putS/putI calls share one pending
 * editor until commit(), while each single put method commits its value at once.
 */
package com.beldalia.purchases;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.beldalia.purchases.net.SClitent;

import org.xutils.x;

import java.util.Map;

/**
 * 应用入口: 全局实例、本地存储、网络客户端和启动时取到的版本信息。
 */
public class AppAppliction extends Application {
    /**
     * Set in onCreate. SActivity and SFragment copy it into their own fields when they are
     * constructed, and Android runs Application.onCreate before any activity is created.
     */
    public static AppAppliction applictions;
    /**
     * 本地存储 (SharedPreferences)
     */
    public static Until until;
    public SClitent mBClient;
    /**
     * 启动页取到的新版本信息, 主页弹窗用过后清空
     */
    public Map<String, Object> versioninfo;
    /**
     * "1" 有新版本需弹窗, "3" 没有
     */
    public String down_type = "3";
    /**
     * 最近一次支付方式, "1" 授信支付
     */
    public String pay_type;

    @Override
    public void onCreate() {
        super.onCreate();
        applictions = this;
        until = new Until(this);
        // xUtils 的下载 (Units.DOWN) 需要先初始化
        x.Ext.init(this);
        mBClient = new SClitent();
    }

    /**
     * 是否有可用网络
     */
    public boolean verifyNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null info means there is no active network. A network that is still connecting also
        // counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 登录后 Units.saveInfo 存 is_login 1, 退出存 0
     */
    public boolean islogin() {
        // A missing key reads as 0, so a fresh install counts as logged out.
        return until.getInt("is_login", 0) == 1;
    }

    /**
     * 本地存储; putS/putI 连写后 commit() 一次提交, 其余 put 方法立即提交。
     */
    public static class Until {
        private SharedPreferences sp;
        private SharedPreferences.Editor editor;

        public Until(Context context) {
            sp = context.getSharedPreferences("purchases", Context.MODE_PRIVATE);
        }

        /**
         * Creates one shared editor lazily. commit() drops it, so the next putS/putI chain starts
         * a new one.
         */
        private SharedPreferences.Editor edit() {
            if (editor == null) {
                editor = sp.edit();
            }
            return editor;
        }

        public Until putS(String key, String value) {
            edit().putString(key, value);
            return this;
        }

        public Until putI(String key, int value) {
            edit().putInt(key, value);
            return this;
        }

        public void commit() {
            // commit() writes synchronously on the calling thread.
            edit().commit();
            editor = null;
        }

        public void putString(String key, String value) {
            sp.edit().putString(key, value).commit();
        }

        public void putBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).commit();
        }

        public void putLong(String key, long value) {
            sp.edit().putLong(key, value).commit();
        }

        public void putInt(String key, int value) {
            sp.edit().putInt(key, value).commit();
        }

        public String getString(String key, String def) {
            return sp.getString(key, def);
        }

        public boolean getBoolean(String key, boolean def) {
            return sp.getBoolean(key, def);
        }

        public long getLong(String key, long def) {
            return sp.getLong(key, def);
        }

        public int getInt(String key, int def) {
            return sp.getInt(key, def);
        }
    }
}
