/*
 * One payment line held as three strings. Because number and price are text, a line total needs
 * both parsed first: number "2" and price "15.00" give 30.00.
 */
package com.zenmevan.entity.payment;

/**
 * A line of a payment: what, how many, at which price.
 */
public class PaymentDetailItemBean {
    private String productName;
    private String number;
    private String price;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
