/*
 * A plain record of three strings: a name, a user name and a date. The date is kept as text, so
 * any formatting or sorting is left to the caller.
 */
package com.ixleto.common.mvp.model.bean;

public class AnalysisBean {

    private String name;
    private String userName;
    private String date;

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
