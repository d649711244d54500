/*
 * Update prompt whose window width comes from the caller. Its two buttons are the only way out.
 * Each one dismisses it and reports through the listener with its own code, passing stat and value
 * back unchanged.
 */
package com.beldalia.purchases.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

/**
 * 新版本弹窗: 显示更新内容; 取消回调 (cancelCode, stat, value, null), 更新回调 (okCode, stat, value,
 * null)。不能用返回键关闭, 强制更新时由调用方在取消里退出。
 */
public class UpdataDilog extends Dialog implements View.OnClickListener {
    private String content;
    private CallBackListener listener;
    private Object value;
    private int cancelCode;
    private int okCode;
    private int width;
    private int stat;

    public UpdataDilog(Context context, String content, CallBackListener listener, Object value,
                       int cancelCode, int okCode, int width, int stat) {
        super(context, R.style.dataselectstyle);
        this.content = content;
        this.listener = listener;
        this.value = value;
        this.cancelCode = cancelCode;
        this.okCode = okCode;
        this.width = width;
        this.stat = stat;
        // The back key and taps outside are ignored, so the listener always hears either okCode or
        // cancelCode.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // width is in pixels, as WindowManager.LayoutParams takes it, and replaces the width the
        // layout and style would give.
        lp.width = width;
        getWindow().setAttributes(lp);
        ((TextView) findViewById(R.id.updata_dialog_content)).setText(content);
        findViewById(R.id.updata_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.updata_dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any view other than the OK button counts as cancel. stat returns exactly as given, so
        // the caller gets back whatever state it passed in.
        listener.callBack(v.getId() == R.id.updata_dialog_ok ? okCode : cancelCode, stat, value, null);
    }
}
