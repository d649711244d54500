package com.beldalia.purchases.alipay;

import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.beldalia.purchases.base.SActivity;
import com.beldalia.purchases.ui.pay.PayResultUi;

import java.util.Map;

/**
 * Alipay payment of one order: the signed order string goes to Alipay off the main thread, and the
 * answer opens the pay result screen, success for resultStatus "9000" and failure otherwise.
 */
public class PayService {
    private final SActivity activity;
    // twings_type of the order, handed on to the result screen.
    private final int type;

    public PayService(SActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void topays(final String orderinfo) {
        // Bound to the main looper explicitly, so the result is handled on the main thread
        // whichever thread calls topays.
        final Handler handler = new Handler(Looper.getMainLooper());
        // payV2 blocks until the Alipay flow finishes, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderinfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than "9000", including a missing one, opens the result
                        // screen as failure "2".
                        String status = "9000".equals(result.get("resultStatus")) ? "1" : "2";
                        activity.startActivity(PayResultUi.buildIntent(activity, status, type));
                    }
                });
            }
        }).start();
    }
}
