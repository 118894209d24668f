package com.zenmevan.entity;

/**
 * The answer of the teacher identity check: state "1" new, "2" known, "3" refused with resultmsg.
 */
public class RegisterBean {
    private String state;
    private String resultmsg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getResultmsg() {
        return resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        this.resultmsg = resultmsg;
    }
}
