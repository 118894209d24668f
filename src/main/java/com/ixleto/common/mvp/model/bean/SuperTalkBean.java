/*
 * One saved entry with a name, a user name and a date, all held as strings.
 */
package com.ixleto.common.mvp.model.bean;

/**
 * 我的学霸说的一条
 */
public class SuperTalkBean {

    private String name;
    private String userName;
    private String date;

    /**
     * Leaves every field null, so the object can be built first and filled later through the
     * setters.
     */
    public SuperTalkBean() {
    }

    /**
     * Sets only name; userName and date stay null.
     */
    public SuperTalkBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
