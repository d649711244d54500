/*
 * Wraps a Retrofit call from an SReqs in an RxJava Flowable. The Flowable enqueues the call,
 * reports the JSON body or a failure to the request's SHttpListener, and then completes without
 * emitting anything. A loading toast exists only if the request had a live activity and isShow was
 * set at construction. create() shows that toast, and both the toast's listener and the response
 * callbacks dismiss it. Disposing the returned Disposable cancels the call. creates() bypasses all
 * of this and enqueues the call with the request's own Callback.
 */
package com.beldalia.purchases.net;

import com.prisavia.baselib.baselib.bean.ToastBean;
import com.prisavia.baselib.baselib.view.MyToast;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SFlowable {
    private SReqs reqs;
    /**
     * This stays null unless the constructor found a live activity with isShow set.
     */
    MyToast mToast;

    public SFlowable(SReqs reqs) {
        this.reqs = reqs;
        if (reqs.getContext() != null && reqs.isShow) {
            mToast = new MyToast(reqs.getContext(), new ToastBean("正在加载", MyToast.Types.GO), null);
        }
    }

    // 封装成Flowable类
    public Disposable create() {

        // The activity is held weakly, so it is checked again here because it may have been
        // collected since construction.
        if (reqs.getContext() != null && reqs.isShow) {
            mToast.show();
        }

        if (mToast != null) {
            // When the toast reports back, it is closed if still shown, and the call is cancelled
            // only when isCancel is set and the call is not already cancelled.
            mToast.setLister(bean -> {
                if (reqs.getContext() != null && reqs.isShow) {
                    if (mToast.isShow()) {
                        mToast.dissmiss();
                    }
                }
                if (!reqs.call.isCanceled() && reqs.isCancel) {
                    reqs.call.cancel();
                }
            });
        }


        // 1.被观察者（初始化请求）
        Flowable flowable = Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                // This runs when the subscriber disposes. The isCanceled check stops a call that
                // was already cancelled, for example by the toast listener, from being cancelled
                // twice.
                e.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        if (!reqs.call.isCanceled()) {
                            reqs.call.cancel();
                        }
                    }
                });

                reqs.call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (reqs.getContext() != null && reqs.isShow) {
                            if (mToast != null && mToast.isShow()) {
                                mToast.dissmiss();
                            }
                        }
                        // Non-2xx responses go to onFail with an empty exception; a network
                        // failure below passes its cause.
                        if (response.isSuccessful()) {
                            reqs.listener.onNext(reqs.indexs, response.body(),reqs.backshow);
                            // The stream completes in both branches and never calls onNext, so
                            // results reach callers only through reqs.listener.
                            e.onComplete();
                        } else {
                            reqs.listener.onFail(reqs.indexs ,new Exception(""),reqs.backshow);
                            e.onComplete();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (reqs.getContext() != null && reqs.isShow) {
                            if (mToast != null && mToast.isShow()) {
                                mToast.dissmiss();
                            }
                        }
                        reqs.listener.onFail(reqs.indexs, new Exception(t),reqs.backshow);
                        e.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.BUFFER).compose(background());


        // Subscribing with no consumers starts the request, and the returned Disposable is the
        // caller's only way to cancel it.
        return flowable.subscribe();


    }

    /**
     * 统一线程处理
     */
    public static <T> FlowableTransformer<T, T> background() {

        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // Subscription runs on RxJava's shared IO scheduler and results are observed on the
                // main thread. Errors end the stream as empty completion instead of propagating.
                return upstream.subscribeOn(Schedulers.io())// 指定Io线程
                        .observeOn(AndroidSchedulers.mainThread()) // 指定主线程处理
                        .onErrorResumeNext(Flowable.<T>empty())// 遇到错误时，让被观察者正常结束


                        ;
            }
        };

    }




    /**
     * This needs setCallback to have been called on the request first. It shows no toast, wires no
     * cancellation and makes no listener calls.
     */
    public void creates(){
        reqs.call.enqueue(reqs.mCallback);
    }
}
