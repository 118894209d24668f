/*
 * Holds a product's name, description, picture reference and price, each set and read through
 * plain accessors with no checks.
 */
package com.ixleto.common.pay.bean;

/**
 * 商品信息 (goods/get_by_code)
 */
public class ProductInfoBean {

    private String name;
    private String description;
    private String picture;
    /**
     * A double, so sums of prices can carry binary rounding error; round before showing or
     * comparing amounts.
     */
    private double price; // 元

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
