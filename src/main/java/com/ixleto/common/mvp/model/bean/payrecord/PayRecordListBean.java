/*
 * Serializable list item for one payment: order id and type, goods name, a payment-channel code,
 * the pay time and the total price. Its Serializable status lets an item go through Java
 * serialization, whereas the detail bean PayRecordInfoBean cannot.
 */
package com.ixleto.common.mvp.model.bean.payrecord;

import java.io.Serializable;

/**
 * 支付记录列表的一项; payBy 1 支付宝 2 微信 3 苹果, orderType 2 为商品, 其他为活动收费
 */
public class PayRecordListBean implements Serializable {

    private String orderId;
    /**
     * An unset value reads 0, which is not 2, so it falls on the non-goods side of the rule above.
     */
    private int orderType;
    private String goodsName;
    /**
     * Reads 0 when unset, which is none of the three channel codes listed above.
     */
    private int payBy;
    private String payTime;
    /**
     * The total is kept as a String, so it must be parsed before any comparison or sum.
     */
    private String totalPrice;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getPayBy() {
        return payBy;
    }

    public void setPayBy(int payBy) {
        this.payBy = payBy;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
