/*
 * A plain serializable account bean with getters and setters only and no checks or defaults, so
 * every field stays null until a setter or parser fills it. The school and the tenant share the
 * nested Organization shape, so a caller reads the id and name of either one the same way.
 */
package com.zenmevan.entity;

import java.io.Serializable;

/**
 * An account of the old servers: who it is, its role (catagory) and its school (organization) and
 * tenant.
 */
public class Account implements Serializable {
    private String id;
    private String name;
    private String idnumber;
    private String phonenumber;
    private String portraitPath;
    /**
     * The role is held as text in a field spelled catagory, and the getter and setter keep that
     * spelling.
     */
    private String catagory;
    /**
     * The orgid and tenantid fields sit beside the organization and tenant objects, but nothing
     * here ties them together; each setter changes only its own field, so the two can differ.
     */
    private String orgid;
    private String tenantid;
    /**
     * Organization is Serializable as well. Without that, serializing an Account that holds an
     * organization or tenant would throw NotSerializableException.
     */
    private Organization organization;
    private Organization tenant;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public void setIdnumber(String idnumber) {
        this.idnumber = idnumber;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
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

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public Organization getTenant() {
        return tenant;
    }

    public void setTenant(Organization tenant) {
        this.tenant = tenant;
    }

    /** An organization (school) or tenant of an account: its id and name. */
    public static class Organization implements Serializable {
        private String id;
        /**
         * The name of the school or tenant is held as text, next to its id.
         */
        private String text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
