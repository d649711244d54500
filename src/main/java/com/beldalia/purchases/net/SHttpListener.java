package com.beldalia.purchases.net;

/**
 * Result callback for SReqs. index echoes SReqs.indexs; the boolean carries backshow.
 */
public interface SHttpListener {

    void onNext(int index, String o,boolean a);

    void onFail(int index, Exception tClient,boolean a);
}
