/*
 * Holds the detail of one payment record: order identity, payment type and time, goods fields,
 * event fields with a list of event projects, and payer fields. Prices are kept as Strings, so any
 * total must parse them first. Nothing here ties goodsPrice, projectPrice and the per-project
 * prices together or checks that they agree. It is not Serializable, unlike PayRecordListBean, so
 * the detail cannot go through Java serialization while the list item can.
 */
package com.ixleto.common.mvp.model.bean.payrecord;

import java.util.List;

/**
 * 支付记录详情; payType 1..3 同 PayRecordListBean.payBy
 */
public class PayRecordInfoBean {

    private String id;
    private String orderNo;
    /**
     * An unset value reads 0, which is outside the 1..3 range given above, so a caller can spot a
     * missing type.
     */
    private int payType;
    private String payTime;
    private String goodsName;
    private String goodsPicture;
    /**
     * A String, so it is kept exactly as sent, including any formatting, and must be parsed before
     * any arithmetic.
     */
    private String goodsPrice;
    private String goodsDescription;
    private String endDate; // 有效期, 可为空
    private String eventName;
    /**
     * Null until set. Each entry carries its own name, count and price, and this list is returned
     * without copying.
     */
    private List<EventProjectsBean> eventProjects;
    /**
     * Stored separately from the per-project prices; no code here sums eventProjects into this
     * value.
     */
    private String projectPrice;
    private String areaName;
    private String userName;
    /**
     * A plain String with no format check; whatever arrives is stored as it is.
     */
    private String idnumber;
    private String email; // 发票接收邮箱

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

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public List<EventProjectsBean> getEventProjects() {
        return eventProjects;
    }

    public void setEventProjects(List<EventProjectsBean> eventProjects) {
        this.eventProjects = eventProjects;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(String projectPrice) {
        this.projectPrice = projectPrice;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Static, so entries can be created without a PayRecordInfoBean. Like the outer class, it is
     * not Serializable.
     */
    public static class EventProjectsBean {

        private String name;
        /**
         * An int quantity. Its paired price is a String, so any product of the two needs that
         * string parsed first.
         */
        private int number;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
