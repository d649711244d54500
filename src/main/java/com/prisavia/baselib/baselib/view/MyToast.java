package com.prisavia.baselib.baselib.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavia.baselib.baselib.R;
import com.prisavia.baselib.baselib.bean.ToastBean;

/**
 * Small dialog with the bean's text and an icon per type. GO is the loading toast: it stays until
 * dissmiss() or until the user closes it with back. The other types close themselves after
 * SHOW_TIME. Closing by time or by the user hands the bean to the listener; dissmiss() does not.
 */
public class MyToast {
    private static final long SHOW_TIME = 1500;

    public enum Types {
        GO, OK, ERREY, NOTI
    }

    public interface ToastListener {
        void onClose(ToastBean bean);
    }

    private final Dialog dialog;
    private final ToastBean bean;
    private ToastListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so the removeCallbacks in dissmiss() matches the one posted in show();
     * a new lambda at each use would never be removed.
     */
    private final Runnable closeRun = this::close;

    public MyToast(Context context, ToastBean bean, ToastListener listener) {
        this.bean = bean;
        this.listener = listener;
        dialog = new Dialog(context, R.style.MyToastStyle);
        dialog.setContentView(R.layout.my_toast);
        // Touching outside never closes the toast; only back (through the cancel listener below)
        // or the timer does.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.my_toast_tv)).setText(bean.getMess());
        ImageView img = dialog.findViewById(R.id.my_toast_img);
        if (bean.getTypes() == Types.GO) {
            img.setVisibility(View.GONE);
        } else {
            dialog.findViewById(R.id.my_toast_pb).setVisibility(View.GONE);
            img.setImageResource(bean.getTypes() == Types.OK ? android.R.drawable.checkbox_on_background
                    : bean.getTypes() == Types.ERREY ? android.R.drawable.ic_dialog_alert
                    : android.R.drawable.ic_dialog_info);
        }
        // back closes the toast like its timer does
        dialog.setOnCancelListener(d -> close());
    }

    public void setLister(ToastListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
        if (bean.getTypes() != Types.GO) {
            // A GO toast gets no timer and stays up until dissmiss() or back.
            handler.postDelayed(closeRun, SHOW_TIME);
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /** Closes without telling the listener. */
    public void dissmiss() {
        // Removing the pending close first keeps a toast that was dismissed early from calling the
        // listener later.
        handler.removeCallbacks(closeRun);
        dialog.dismiss();
    }

    private void close() {
        // Dialog.dismiss() does not fire the cancel listener, so close() is not entered twice.
        dissmiss();
        if (listener != null) {
            listener.onClose(bean);
        }
    }
}
