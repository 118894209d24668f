/*
 * Wraps one TradeResponse under the snake_case field alipay_trade_app_pay_response, with accessors
 * named to match; nothing is parsed or checked here.
 */
package com.ixleto.common.pay.bean;

/**
 * 支付宝 app 支付同步返回的 result 字段
 */
public class AlipayAppResponse {

    private TradeResponse alipay_trade_app_pay_response;

    public TradeResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(TradeResponse alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }
}
