// Stand-in for PayTask of the Alipay SDK (com.alipay.sdk.app), a billing service out of reach here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order string through Alipay. Alipay is not installed here, so every payment ends unpaid
 * with resultStatus "6001" (cancelled) and nothing is charged.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays and waits for the answer: keys "resultStatus", "result" and "memo". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        // Ignores orderInfo; Alipay's payV2 opens payment.
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
