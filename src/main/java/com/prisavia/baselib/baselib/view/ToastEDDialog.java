package com.prisavia.baselib.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.prisavia.baselib.baselib.R;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;

/**
 * Dialog to edit one text (a name): 确定 hands the text to the listener as code 10, stat 1,
 * value1; the listener closes the dialog.
 */
public class ToastEDDialog extends Dialog {

    public ToastEDDialog(Context context, String text, CallBackListener listener) {
        super(context, R.style.MyToastStyle);
        setContentView(R.layout.toast_ed_dialog);
        EditText ed = findViewById(R.id.toast_ed_dialog_ed);
        ed.setText(text);
        // The dialog never dismisses itself here. The listener gets the trimmed text and must not
        // be null.
        findViewById(R.id.toast_ed_dialog_ok).setOnClickListener(
                v -> listener.callBack(10, 1, ed.getText().toString().trim(), null));
    }
}
