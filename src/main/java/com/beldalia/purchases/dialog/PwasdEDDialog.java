/*
 * Centered dialog that shows an amount prefixed with "￥" and a PIN entry field. Entering exactly
 * six characters dismisses the dialog and passes the PIN to the callback with the values 10 and 1.
 * The cancel icon only dismisses, with no callback. Only the three-argument constructor sets the
 * activity, the amount and the listener that onCreate and toBacks read, so the other two
 * constructors leave them null.
 */
package com.beldalia.purchases.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldalia.purchases.R;
import com.beldalia.purchases.base.SActivity;
import com.prisavia.baselib.baselib.baseuntil.CallBackListener;
import com.prisavia.baselib.baselib.view.PinEntryEditText;

public class PwasdEDDialog extends Dialog implements View.OnClickListener, PinEntryEditText.OnPinEnteredListener {
    private SActivity activity;
    private CallBackListener backListener;
    private String totalStr;
    private TextView pwasd_dailog_eds_total;
    private ImageView pwasd_dailog_eds_cancel;
    private PinEntryEditText pwasd_dailog_eds_pwasd;

    /**
     * The amount is shown exactly as given, so "12.50" appears as "￥12.50". No formatting is
     * applied.
     */
    public PwasdEDDialog(SActivity activity, String total, CallBackListener backListener) {
        super(activity, R.style.dataselectstyle);
        this.activity = activity;
        this.totalStr = total;
        this.backListener = backListener;
    }

    public PwasdEDDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PwasdEDDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwasd_dailog_eds);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Wrap-content size with center gravity keeps the dialog at its layout's natural size in
        // the middle of the screen.
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.CENTER);
        pwasd_dailog_eds_cancel = findViewById(R.id.pwasd_dailog_eds_cancel);
        pwasd_dailog_eds_total = findViewById(R.id.pwasd_dailog_eds_total);
        pwasd_dailog_eds_pwasd = findViewById(R.id.pwasd_dailog_eds_pwasd);
        pwasd_dailog_eds_cancel.setOnClickListener(this);
        // PIN completion arrives through onPinEntered rather than a confirm button.
        pwasd_dailog_eds_pwasd.setOnPinEnteredListener(this);
        pwasd_dailog_eds_total.setText("￥" + totalStr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pwasd_dailog_eds_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * Dismisses before calling back, so the listener may open another dialog without this one
     * still showing.
     */
    private void toBacks(String edstr) {
        this.dismiss();
        // 10 and 1 are the callback arguments from this dialog, and the PIN travels as the third
        // argument.
        backListener.callBack(10, 1, edstr, null);
    }

    @Override
    public void onPinEntered(CharSequence str) {
        String pwasdstr = str.toString();
        // Any entry that is not exactly six characters is ignored and the dialog stays open.
        if (!TextUtils.isEmpty(pwasdstr) && pwasdstr.length() == 6) {
            toBacks(pwasdstr);
        }
    }
}
