/*
 * Bean for the signed-in account on the "me" pages. MyInfoCallback copies its name, ID number and
 * school name into ChangeBindInfoActivity's fields.
 */
package com.ixleto.parent.entity.response;

/**
 * The signed-in account as the "me" pages show it.
 */
public class MyInfo {
    /**
     * Not read by MyInfoCallback, which shows only name, idnumber and schoolName.
     */
    private String accountId;
    private String name;
    /**
     * A count held as a string, so any arithmetic on it needs a parse first.
     */
    private String collectionTotal;
    private String idnumber;
    private String schoolName;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(String collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
