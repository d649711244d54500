/*
 * Two-button confirm dialog. The constructor only stores the title, message, code and value, and
 * onCreate puts them into the layout. Either button dismisses the dialog, and only the OK button
 * calls the listener.
 */
package com.beldalia.purchases.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

/**
 * 确认对话框: 点确定后关闭并回调 (code, 0, value, null), 点取消只关闭。
 */
public class MyToastDialog extends Dialog implements View.OnClickListener {
    private CallBackListener listener;
    private Object value;
    private int code;
    private String title;
    private String mess;

    public MyToastDialog(Context context, CallBackListener listener, Object value, int code, String title, String mess) {
        super(context, R.style.dataselectstyle);
        this.listener = listener;
        this.value = value;
        this.code = code;
        this.title = title;
        this.mess = mess;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The texts are set after setContentView because the views exist only from then on.
        setContentView(R.layout.dialog_mytoast);
        ((TextView) findViewById(R.id.mytoast_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.mytoast_dialog_mess)).setText(mess);
        findViewById(R.id.mytoast_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.mytoast_dialog_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already closed when the listener runs. Cancel
        // produces no callback at all.
        dismiss();
        if (v.getId() == R.id.mytoast_dialog_ok) {
            listener.callBack(code, 0, value, null);
        }
    }
}
