/*
 * A payment record held entirely as text: name, number, time, payBy, the two totals, the student's
 * name, card id and school, the invoice state and mail, plus a list of line items. No field is
 * parsed or checked here, so amounts and times stay strings that the caller must convert.
 */
package com.zenmevan.entity.payment;

import java.util.List;

/**
 * A payment record with its lines and its invoice state.
 */
public class PaymentDetailBean {
    private String name;
    private String payNumber;
    private String payTime;
    private String payBy;
    /**
     * Both totals are strings, so a value such as "120.50" must be parsed before any arithmetic.
     * Nothing here checks the totals against the sum of the lines.
     */
    private String payerTotalProject;
    private String payperTotalFee;
    private String studentName;
    /**
     * The student is described by three separate texts (name, card id, school name), with no link
     * to any other student bean.
     */
    private String studentCardId;
    private String studentSchoolName;
    /**
     * The invoice status is a text code and the invoice mail is a separate field; nothing here
     * ties one to the other.
     */
    private String invoiceStatus;
    private String invoiceMail;
    /**
     * The payment lines are PaymentDetailItemBean values. The list is null when never set, so code
     * that walks the lines checks for null first.
     */
    private List<PaymentDetailItemBean> prepaidDetailDTOList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayBy() {
        return payBy;
    }

    public void setPayBy(String payBy) {
        this.payBy = payBy;
    }

    public String getPayerTotalProject() {
        return payerTotalProject;
    }

    public void setPayerTotalProject(String payerTotalProject) {
        this.payerTotalProject = payerTotalProject;
    }

    public String getPayperTotalFee() {
        return payperTotalFee;
    }

    public void setPayperTotalFee(String payperTotalFee) {
        this.payperTotalFee = payperTotalFee;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentCardId() {
        return studentCardId;
    }

    public void setStudentCardId(String studentCardId) {
        this.studentCardId = studentCardId;
    }

    public String getStudentSchoolName() {
        return studentSchoolName;
    }

    public void setStudentSchoolName(String studentSchoolName) {
        this.studentSchoolName = studentSchoolName;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getInvoiceMail() {
        return invoiceMail;
    }

    public void setInvoiceMail(String invoiceMail) {
        this.invoiceMail = invoiceMail;
    }

    public List<PaymentDetailItemBean> getPrepaidDetailDTOList() {
        return prepaidDetailDTOList;
    }

    public void setPrepaidDetailDTOList(List<PaymentDetailItemBean> prepaidDetailDTOList) {
        this.prepaidDetailDTOList = prepaidDetailDTOList;
    }
}
