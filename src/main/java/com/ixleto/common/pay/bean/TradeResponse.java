/*
 * Holds two trade numbers, out_trade_no and trade_no, as strings under snake_case names, set and
 * read through plain accessors.
 */
package com.ixleto.common.pay.bean;

/**
 * 支付宝 app 支付结果中的交易信息
 */
public class TradeResponse {

    private String out_trade_no;
    private String trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
