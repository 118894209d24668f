/*
 * Extends TResult with String properties and one Account value, confilictAccount, each exposed by
 * a plain getter and setter with no validation or linkage between them.
 */
package com.zenmevan.entity.me;

import com.zenmevan.entity.Account;
import com.zenmevan.entity.TResult;

/**
 * Fields are package-private, so same-package code can set them without going through the setters.
 */
public class ConfilictBean extends TResult{

    String confilict;
    /**
     * Holds the Account reference as given; the getter returns that same object, so changes made
     * through it affect this bean's value.
     */
    Account confilictAccount;
    String checkId;
    String modifyKey;
    /**
     * checkPhoneNumber and phonenumber are separate fields; setting one does not change the other.
     */
    String checkPhoneNumber;
    String phonenumber;
    String name;
    String position;

    public String getConfilict() {
        return confilict;
    }

    public void setConfilict(String confilict) {
        this.confilict = confilict;
    }

    public Account getConfilictAccount() {
        return confilictAccount;
    }

    public void setConfilictAccount(Account confilictAccount) {
        this.confilictAccount = confilictAccount;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getCheckPhoneNumber() {
        return checkPhoneNumber;
    }

    public void setCheckPhoneNumber(String checkPhoneNumber) {
        this.checkPhoneNumber = checkPhoneNumber;
    }

    public String getModifyKey() {
        return modifyKey;
    }

    public void setModifyKey(String modifyKey) {
        this.modifyKey = modifyKey;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
