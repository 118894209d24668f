/*
 * Carries a pay result code and a tip string in one mutable event object. The int constants below
 * name the possible codes.
 */
package com.ixleto.common.pay.event;

/**
 * <p>
 * Description:支付结果事件
 * </p>
 *
 */
public class SxPayEvent {
    public static final int RESULT_PAY_EXCEPTION = -1;
    public static final int RESULT_PAY_FAILED = 0;
    public static final int RESULT_PAY_SUCCESS = 1;
    /**
     * Shares one int range with the RESULT_ codes, so the value 2 must be told apart from
     * RESULT_PAY_SUCCESS (1).
     */
    public static final int SUBMIT_RESULT_SUCCESS = 2;

    /**
     * 支付码
     */
    private int payResult;

    /**
     * 提示用户信息
     */
    private String tips;

    public SxPayEvent(int payResult, String tips) {
        this.payResult = payResult;
        this.tips = tips;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
