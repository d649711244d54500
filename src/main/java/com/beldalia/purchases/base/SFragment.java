/*
 * Base page fragment that binds its layout with Butter Knife and runs initData once the view
 * exists. The first loadData waits until the page is both prepared and visible to the user.
 * isPrepared and isLoaded are the shared flags: initData sets isPrepared, lazyLoad sets isLoaded
 * before loading, and onDestroyView clears both so a rebuilt view loads again. Pager visibility
 * changes call setUserVisibleHint, which retries lazyLoad, so a page created off-screen loads the
 * first time it is swiped to.
 */
package com.beldalia.purchases.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldalia.purchases.AppAppliction;
import com.beldalia.purchases.until.Units;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.MyToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 页面碎片基类: 布局取自 getLayoutId() (返回 0 时由子类自己创建视图), 视图就绪后调 initData();
 * initData() (连同子类的) 返回后, 页面可见时 loadData() 一次 (懒加载)。
 */
@SuppressLint("ValidFragment")
public abstract class SFragment extends Fragment implements CallBackListener {
    /**
     * Set by the constructor overload or by onAttach. onAttach overwrites it with the hosting
     * activity, which must be an SActivity or the cast throws.
     */
    public SActivity mActivity;
    public AppAppliction abApplication = AppAppliction.applictions;
    private Unbinder unbinder;
    private CompositeDisposable disposables = new CompositeDisposable();
    protected boolean isPrepared;
    protected boolean isLoaded;

    public SFragment() {
    }

    public SFragment(SActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (SActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        // Runs after initData, so subclass setup done before its super.initData call is complete
        // when the first load starts.
        lazyLoad();
    }

    public abstract int getLayoutId();

    /**
     * 视图就绪; 子类在此做自己的初始化并调 super, 首次加载等它返回
     */
    public void initData(Bundle savedInstanceState) {
        isPrepared = true;
    }

    /**
     * 首次加载数据
     */
    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can arrive before the view exists. isPrepared is then false, and loading waits for
        // onViewCreated.
        lazyLoad();
    }

    private void lazyLoad() {
        // In a pager, an off-screen page reaches onViewCreated with the hint false, so nothing
        // loads. Once it is swiped to, the hint turns true and loadData runs a single time.
        if (isPrepared && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            loadData();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 显示提示; 关闭时交给本页的 stop()
     */
    public void showMess(String mess, int flag, MyToast.Types types, Object obj) {
        ToastBean bean = new ToastBean(mess, flag, types, obj);
        // The toast is attached to the hosting activity, but its close callback goes to this
        // fragment's stop.
        new MyToast(mActivity, bean, this::stop).show();
        start(bean);
    }

    public void start(ToastBean bean) {
    }

    public void stop(ToastBean bean) {
    }

    @Override
    public void callBack(long code, long stat, Object value1, Object value2) {
    }

    public Drawable getBitmap(int res) {
        return Units.getBitmap(mActivity, res);
    }

    @Override
    public void onDestroyView() {
        // Requests are disposed together with the view, not the fragment, because their results
        // target views that are about to be unbound.
        disposables.clear();
        // Null when a subclass built its view without this class's onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 视图重建后重新加载
        isPrepared = false;
        isLoaded = false;
        super.onDestroyView();
    }
}
