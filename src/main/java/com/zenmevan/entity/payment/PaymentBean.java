/*
 * Serves both as a paged result and as a single payment row: rows and list hold nested PaymentBean
 * objects, while the String properties describe one payment or the paging state. All values pass
 * through plain accessors with no parsing, so fee and total fields stay text.
 */
package com.zenmevan.entity.payment;

import com.zenmevan.base.BaseResponseParams;

import java.util.ArrayList;
import java.util.List;

public class PaymentBean extends BaseResponseParams{
    /**
     * Both lists start empty and every nested PaymentBean starts with its own empty lists, so
     * walking rows from a fresh instance ends at once rather than hitting null.
     */
    List<PaymentBean> rows = new ArrayList<>();
    List<PaymentBean> list = new ArrayList<>();
    /**
     * queryStartId and totalSize are Strings, so a total like "25" must be parsed before comparing
     * it with rows.size().
     */
    String queryStartId;
    String totalSize;
    String idd;
    String payBy;
    String payByView;
    String name;
    String payStatus;
    String payTime;
    String outTradeNo;
    /**
     * payerTotalFee and payperTotalFee are distinct fields with their own accessors; a value set
     * on one is not returned by the other.
     */
    String payerTotalFee;
    String payperTotalFee;

    public List<PaymentBean> getRows() {
        return rows;
    }

    public void setRows(List<PaymentBean> rows) {
        this.rows = rows;
    }

    public List<PaymentBean> getList() {
        return list;
    }

    public void setList(List<PaymentBean> list) {
        this.list = list;
    }

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public String getPayBy() {
        return payBy;
    }

    public void setPayBy(String payBy) {
        this.payBy = payBy;
    }

    public String getPayByView() {
        return payByView;
    }

    public void setPayByView(String payByView) {
        this.payByView = payByView;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayperTotalFee() {
        return payperTotalFee;
    }

    public void setPayperTotalFee(String payperTotalFee) {
        this.payperTotalFee = payperTotalFee;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getPayerTotalFee() {
        return payerTotalFee;
    }

    public void setPayerTotalFee(String payerTotalFee) {
        this.payerTotalFee = payerTotalFee;
    }
}
