/*
 * Callbacks that SFlowable uses to report JSON results or failures.
 */
package com.beldalia.purchases.net;

public interface SHttpListener {

    void onNext(int index, String json,boolean backshow);

    void onFail(int index, Exception e,boolean backshow);
}
