/*
 * Holds an id, an order number and an int status for one product's order, all through plain
 * accessors.
 */
package com.ixleto.common.pay.bean;

/**
 * 某商品的订单状态, status 取值见 CustomTradeStatus
 */
public class TradeStatusBean {

    private String id;
    private String orderNo;
    /**
     * Stays 0 when the field is never set.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
