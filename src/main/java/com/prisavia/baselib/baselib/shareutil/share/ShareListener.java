package com.prisavia.baselib.baselib.shareutil.share;

/**
 * The outcome of a share.
 */
public abstract class ShareListener {

    /**
     * 分享成功
     */
    public abstract void shareSuccess();

    /**
     * 分享失败
     */
    public abstract void shareFailure(Exception e);

    /**
     * 分享取消
     */
    public abstract void shareCancel();

    /**
     * 没有安装应用
     */
    public abstract void shareNotInstall();
}
