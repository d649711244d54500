// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a pay, share and sign-in service out of reach here.
package com.tencent.mm.sdk.modelbase;

/** A request sent to WeChat; transaction tags it so its answer can be matched. */
public abstract class BaseReq {
    public String transaction;
}
