/*
 * Base presenter that sends Retrofit calls through the app's request wrapper and turns the JSON
 * reply into callbacks that subclasses override. HTTPS checks the network, builds an SReqs with
 * this object as listener and the current flags, and subscribes it through SFlowable. onNext
 * parses the reply and branches on its "status" value: success goes to onSuccess, errors to toasts
 * or onFails, and session expiry clears the stored login and restarts at LoginActivity. Transport
 * failures reach onFail and are posted through a Handler, so onFails runs on the looper of the
 * thread that built the presenter.
 */
package com.beldalia.purchases.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.constance.UpdataContent;
import com.beldalia.purchases.net.SClitent;
import com.beldalia.purchases.net.SFlowable;
import com.beldalia.purchases.net.SHttpListener;
import com.beldalia.purchases.net.SReqs;
import com.beldalia.purchases.service.BService;
import com.beldalia.purchases.ui.login.LoginActivity;
import com.beldalia.purchases.ui.pay.FailureActivity;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.parse.CommonJSONParser;
import com.prisavia.baselib.baselib.view.MyToast;

import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.UUID;

import retrofit2.Call;

public class BaseP implements SHttpListener {
    public SActivity mActivity;
    public int index;
    //是否需要显示loading
    public boolean isShow = true;
    //是否需要订阅管理
    public boolean isCancel = false;
    //是否显示请求失败提示
    public boolean backshow = true;
    /**
     * Request tag handed to SReqs and back into onNext, onSuccess and onFails. Set it with
     * setIndexs before HTTPS so a subclass can tell which request answered.
     */
    public int indexs;
    public SClitent mBClient;

    public BaseP(SActivity activity) {
        mActivity = activity;
        // The HTTP client is shared application-wide, not created per presenter.
        mBClient = AppAppliction.applictions.mBClient;
    }

    /**
     * 发送HTTP请求
     *
     * @param call HTTP请求
     */
    public Disposable HTTPS(Call<String> call) {
        // Stays null when there is no network, so callers must allow a null Disposable.
        Disposable subscription = null;
        if (AppAppliction.applictions.verifyNetwork()) {
            SReqs req = new SReqs<String>(call, this, indexs, index, mActivity, getClass().getName());
            // The flags are copied when the request is built, so changing isShow or backshow
            // afterwards does not affect a request already sent.
            req.setShow(isShow).setCancel(isCancel).setBackshow(backshow);
            subscription = new SFlowable(req).create();
        } else {
            // With no network, the only feedback is onFails with code 1002, and only when backshow
            // is set. Otherwise the call returns null silently.
            if (backshow) {
                onFails(indexs, null, "网络错误", 1002);
            }
        }
        return subscription;
    }


    @Override
    public void onNext(int indexs, String json, boolean backshow) {
        Log.i("json", "json>>>" + json);
        CommonJSONParser parser = new CommonJSONParser();
        Map<String, Object> map = parser.parse(json);
        if (map != null) {
            // The status is read by turning the value into a string and parsing it. Statuses other
            // than 1, 0 and -1 to -4 match no case and produce no callback.
            int code = Integer.parseInt(map.get("status") + "");
            switch (code) {
                case 0:
                    // Status 0 shows an error toast. Status -1 below shows the same message as a
                    // notice instead.
                    showMess(map.get("message") + "", MyToast.Types.ERREY);
                    break;
                case 1:
                    //成功
                    onSuccess(indexs, map.get("message") + "", map.get("data"));
                    break;
                case -1:
                    showMess(map.get("message") + "", MyToast.Types.NOTI);
                    break;
                // Status -2 clears the stored credentials first, then opens the login screen and
                // closes the other activities.
                case -2:
                    //重新登录
                    exit();
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    AppManager.getInstance().finishAllExitActivity(LoginActivity.class);
                    break;
                case -3:
                    // The failure screen is started from the current top activity rather than
                    // mActivity, with the server message passed under "mess".
                    SActivity activity = AppManager.getInstance().currentActivity();
                    Intent in = new Intent(activity, FailureActivity.class);
                    String mess = map.get("message") + "";
                    in.putExtra("mess", mess);
                    activity.startActivity(in);
                    break;
                case -4:
                    // Status -4 passes the status itself as the code, so onFails overrides see -4
                    // here.
                    onFails(indexs, null, map.get("message") + "", code);
                    break;
            }
        } else {
            // A reply that cannot be parsed into a map reports code 1001, but only when backshow
            // is set.
            if (backshow) {
                onFails(indexs, null, "解析数据错误", 1001);
            }
        }
    }


    /**
     * Clears the saved user info, the device id, phone and pass, then sets the self and shop flags
     * to 1. Clearing "divice" makes the next divice() call generate a new id.
     */
    private void exit() {
        Units.saveInfo(null);
        AppAppliction.applictions.until.putS("divice", "").commit();
        AppAppliction.applictions.until.putS("phone", "").putS("pass", "").commit();
        UpdataContent.instance().self = 1;
        UpdataContent.instance().shop = 1;
    }

    /**
     * Hook for status 1. data is the raw "data" value of the reply, so it may be a map, a list or
     * null.
     */
    public void onSuccess(int indexs, String mess, Object data) {
    }

    @Override
    public final void onFail(int indexs, Exception e, boolean backshow) {
        if (backshow) {
            Message message = new Message();
            message.what = indexs;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Created as a field initialiser, so it binds to the looper of the thread that constructs the
     * presenter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String mess = "连接服务器错误";
            int code = 1003;
            // Connection failures always report code 1003 with a fixed message.
            onFails(msg.what, null, mess, code);
        }
    };

    /**
     * Default handling shows an error toast. Codes seen here are 1001 for parse, 1002 for no
     * network, 1003 for connection failure and -4 for that server status.
     */
    public void onFails(int indexs, Throwable e, String mess, int code) {
        showMess(mess + "", MyToast.Types.ERREY);
    }

    public int getIndexs() {
        return indexs;
    }

    public BaseP setIndexs(int indexs) {
        this.indexs = indexs;
        return this;
    }

    public BService getBService() {
        return mBClient.create(BService.class);
    }

    public void showMess(String mess, MyToast.Types types) {
        mActivity.showMess(mess, -1, types, null);
    }

    public String tokens() {
        return AppAppliction.applictions.until.getString("token", "");
    }
    /**
     * Returns the stored device id. If it is empty, a random UUID is generated and written back
     * under "divice" first.
     */
    public String divice() {
        String divice = AppAppliction.applictions.until.getString("divice", "");
        if (TextUtils.isEmpty(divice)) {
            divice = UUID.randomUUID().toString();
            AppAppliction.applictions.until.putString("divice", divice);
        }
        Log.i("json", "divice>>>" + divice);
        return divice;
    }
}
