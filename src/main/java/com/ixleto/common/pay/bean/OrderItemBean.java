/*
 * Holds one order line: goods code, quantity and a name, with an empty constructor and one taking
 * code and number.
 */
package com.ixleto.common.pay.bean;

/**
 * 订单中的一件商品: 商品编码与数量
 */
public class OrderItemBean {

    private String code;
    /**
     * No lower bound is checked; zero or negative counts are stored as given.
     */
    private int number;
    private String goodsName;

    public OrderItemBean() {
    }

    /**
     * Leaves goodsName null until its setter is called.
     */
    public OrderItemBean(String code, int number) {
        this.code = code;
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
