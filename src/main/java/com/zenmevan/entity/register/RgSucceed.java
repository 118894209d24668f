/*
 * Wraps the Account that a registration returned. The account field is null until set, so check it
 * first.
 */
package com.zenmevan.entity.register;

import com.zenmevan.entity.Account;

/**
 * The account that a registration created.
 */
public class RgSucceed {
    private Account account;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
