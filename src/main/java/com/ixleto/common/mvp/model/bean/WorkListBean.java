/*
 * One assignment or practice row: id, title, subject and publish time as strings, plus an int
 * state. Being Serializable, it can be written out and restored whole.
 */
package com.ixleto.common.mvp.model.bean;

import java.io.Serializable;

/**
 * 一条作业/练习活动; state 从 1 开始
 */
public class WorkListBean implements Serializable {

    private String id;
    private String name;
    private String subjectName;
    private String publishTime;
    /**
     * Reads 0 when never set. That is below the first valid state, so 0 signals a missing value.
     */
    private int state;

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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
