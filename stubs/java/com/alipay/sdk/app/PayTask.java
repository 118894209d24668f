// Stand-in for the Alipay SDK's PayTask: billing can't be had here, so every payment ends unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status for a payment the user did not complete. */
    public static final String UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers as the SDK does when the payment is not made: no charge, status 6001. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
