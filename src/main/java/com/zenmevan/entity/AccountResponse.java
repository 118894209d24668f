/*
 * Holds the account that a check returned, together with a plain data string and a message. All
 * three stay null when the answer lacks them, so check the account for null before reading it.
 */
package com.zenmevan.entity;

/**
 * The account that an identity check found.
 */
public class AccountResponse {
    private Account account;
    private String data;
    private String message;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
