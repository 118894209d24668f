/*
 * Builds an order request from a pay type, an optional existing order number and the list of
 * items, with no validation.
 */
package com.ixleto.common.pay.bean;

import java.util.List;

/**
 * 创建订单的请求体, 以 JSON 发给 order/create_order; payType 1 支付宝 2 微信
 */
public class SxTradeInfoBean {

    /**
     * The no-argument constructor leaves this at 0, which is neither of the listed pay types.
     */
    private int payType;
    private String orderNo; // 续付已有订单时带上
    private List<OrderItemBean> orderItems;

    public SxTradeInfoBean() {
    }

    /**
     * Leaves orderNo and orderItems null until their setters are called.
     */
    public SxTradeInfoBean(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<OrderItemBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemBean> orderItems) {
        this.orderItems = orderItems;
    }
}
