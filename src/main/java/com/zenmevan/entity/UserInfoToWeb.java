/*
 * A serializable value with six text fields. It is built either empty and filled by setters, or in
 * one call from the ids and the role type.
 */
package com.zenmevan.entity;

import java.io.Serializable;

/**
 * Who is signed in, as the old H5 pages are told it: the account, the child (student), the
 * school (org), the tenant and the role type.
 */
public class UserInfoToWeb implements Serializable {
    private String id;
    private String accountid;
    private String studentid;
    private String orgid;
    private String tenantid;
    private String roletype;

    /**
     * Every field stays null here, including id.
     */
    public UserInfoToWeb() {
    }

    /**
     * The accountid is stored in both id and accountid, so the two start equal. For example, new
     * UserInfoToWeb("a1", ...) makes getId() and getAccountid() both return "a1". A later setId or
     * setAccountid changes only its own field.
     */
    public UserInfoToWeb(String accountid, String studentid, String orgid, String tenantid, String roletype) {
        this.id = accountid;
        this.accountid = accountid;
        this.studentid = studentid;
        this.orgid = orgid;
        this.tenantid = tenantid;
        this.roletype = roletype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountid() {
        return accountid;
    }

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
    }

    public String getRoletype() {
        return roletype;
    }

    public void setRoletype(String roletype) {
        this.roletype = roletype;
    }
}
