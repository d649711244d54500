package com.prisavia.baselib.baselib.baseuntil;

/**
 * Generic callback between screens, adapters and dialogs: code says what happened, stat carries a
 * state or position, value1 and value2 whatever that code needs.
 */
public interface CallBackListener {

    void callBack(long code, long stat, Object value1, Object value2);
}
