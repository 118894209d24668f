/*
 * Serializable holder for one prepaid line item, with a creator, an id, a quantity, a unit price,
 * product and project names, the owning prepaid event's id and a total, each exposed through a
 * plain getter and setter.
 */
package com.ixleto.parent.mvp.model.bean.pay;

import java.io.Serializable;

public class PrepaidDetailBean implements Serializable{

    private String createBy;
    private String idd;
    private int number;
    private String prepaidEventId;
    private int price;
    private String productName;
    private String projectName;
    /**
     * The total is stored exactly as set; nothing here computes it from number and price or checks
     * that the three agree.
     */
    private int totalPrice;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrepaidEventId() {
        return prepaidEventId;
    }

    public void setPrepaidEventId(String prepaidEventId) {
        this.prepaidEventId = prepaidEventId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
