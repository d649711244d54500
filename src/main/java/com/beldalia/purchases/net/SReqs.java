/*
 * Holds one Retrofit call together with the settings SFlowable reads: the listener, the indexs
 * value echoed back in every callback, and three flags. isShow controls the loading toast,
 * isCancel controls cancelling the call when the toast reports back, and backshow is passed to the
 * listener unchanged. Every setter returns this so calls can be chained. The activity is held
 * through a WeakReference, so a pending request does not keep it alive, and getContext returns
 * null once it is gone.
 */
package com.beldalia.purchases.net;

import com.beldalia.purchases.base.SActivity;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;

public class SReqs<T> {
    public int index;//參數下标
    public String target;
    public Call<T> call;
    private WeakReference<SActivity> mContext;
    public boolean isCancel =false;
    public boolean isShow =true;
    public boolean backshow =true;

    public SHttpListener listener;
    /**
     * SFlowable passes this value as the first argument of each onNext and onFail call.
     */
    public int indexs;

    /**
     * Consumed by SFlowable.creates(), which enqueues the call with this callback instead of going
     * through the listener.
     */
    public Callback<T> mCallback;

    public SReqs(Call<T> call, SHttpListener listener, int indexs,int index ,SActivity mContext,String target) {
        this.listener = listener;
        this.indexs = indexs;
        this.index =index;
        this.call = call;
        this.mContext = new WeakReference<>(mContext);

    }

    public SReqs setCallback(Callback<T> callback) {
        this.mCallback = callback;
        return this;
    }


    public boolean isCancel() {
        return isCancel;
    }

    public SReqs setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }

    public boolean isShow() {
        return isShow;
    }

    public SReqs setShow(boolean show) {
        isShow = show;
        return this;
    }

    public SReqs setBackshow(boolean backshow) {
        this.backshow = backshow;
        return this;
    }

    public String getTarget() {
        return target;
    }

    public SReqs setTarget(String target) {
        this.target = target;
        return this;
    }

    public SHttpListener getListener() {
        return listener;
    }

    public SReqs setListener(SHttpListener listener) {
        this.listener = listener;
        return this;
    }

    public int getIndexs() {
        return indexs;
    }

    public SReqs setIndexs(int indexs) {
        this.indexs = indexs;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public SReqs setIndex(int index) {
        this.index = index;
        return this;
    }


    public SActivity getContext() {
        return mContext.get();
    }

    /**
     * This replaces the weak reference, so later getContext calls return the new activity.
     */
    public SReqs setContext(SActivity context) {
        mContext = new WeakReference<>(context);
        return  this;
    }
}
