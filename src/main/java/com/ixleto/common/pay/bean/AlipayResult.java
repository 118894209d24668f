/*
 * Copies three known keys out of a result map into read-only fields.
 */
package com.ixleto.common.pay.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果表: resultStatus(9000 为成功)、result、memo
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map leaves all three fields null; other keys are ignored, and key matching is exact
     * and case-sensitive.
     */
    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A map holds each key once, so iteration order cannot change the outcome.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if ("resultStatus".equals(key)) {
                resultStatus = entry.getValue();
            } else if ("result".equals(key)) {
                result = entry.getValue();
            } else if ("memo".equals(key)) {
                memo = entry.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
