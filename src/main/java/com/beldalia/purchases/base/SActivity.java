/*
 * Fixes the setup order every screen relies on: inflate getLayoutId, bind views, register with
 * AppManager, then run initData, so bound fields are ready inside initData. onDestroy undoes these
 * steps, disposing the collected RxJava subscriptions before unbinding so pending callbacks stop
 * before the views are nulled. Toast hooks and CallBackListener codes reach subclasses through the
 * overridable start, stop and callBack methods.
 */
package com.beldalia.purchases.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.AppManager;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.MyToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 界面基类: 布局取自 getLayoutId(), 绑定视图后调 initData(); 入 AppManager 栈, 销毁时取消未完成的请求。
 */
public abstract class SActivity extends AppCompatActivity implements CallBackListener {
    /**
     * A snapshot of the static instance, taken when the screen object is constructed.
     */
    public AppAppliction abApplication = AppAppliction.applictions;
    private Unbinder unbinder;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView, because the views must exist before they can be
        // found.
        unbinder = ButterKnife.bind(this);
        // Registered before initData, so AppManager.currentActivity already returns this screen
        // while initData runs.
        AppManager.getInstance().addActivity(this);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 收集请求的订阅, 界面销毁时一并取消; 无网络时 HTTPS 返回 null, 不收集
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 显示提示; flag 和 obj 随 ToastBean 交给 start() (提示出现时) 和 stop() (提示关闭时)
     */
    public void showMess(String mess, int flag, MyToast.Types types, Object obj) {
        ToastBean bean = new ToastBean(mess, flag, types, obj);
        // The toast gets this::stop as its close callback, so stop receives the same bean that
        // start does.
        new MyToast(this, bean, this::stop).show();
        // start is called synchronously, right after show() returns.
        start(bean);
    }

    /**
     * 提示出现后调用, 子类按 flag 处理
     */
    public void start(ToastBean bean) {
    }

    /**
     * 提示关闭后调用, 子类按 flag 处理
     */
    public void stop(ToastBean bean) {
    }

    /**
     * 对话框、适配器等的回调, 子类按 code 处理
     */
    @Override
    public void callBack(long code, long stat, Object value1, Object value2) {
    }

    public Drawable getBitmap(int res) {
        return Units.getBitmap(this, res);
    }

    @Override
    protected void onDestroy() {
        // clear() disposes every pending subscription. It runs before unbind so callbacks stop
        // before the views are nulled.
        disposables.clear();
        unbinder.unbind();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
