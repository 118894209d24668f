/*
 * Holds one topic comment with its author's fields and an optional parent. Unlike SuperStuComment,
 * it has a String id, no accountType and no helper for a missing parent.
 */
package com.telrolor.common.topic.entity;

/**
 * One comment of a topic; parent is the comment it replies to, null for a top-level one.
 */
public class TopicComment {
    private String id;
    private String accountName;
    private String accountSchoolName;
    private String portraitPath;
    private String content;
    private String createTime;
    /**
     * The floor is kept as text as received.
     */
    private String floor;
    /**
     * Callers must check for null themselves, since this class has no helper. A parent can carry
     * its own parent, so chains nest as deep as the data goes.
     */
    private TopicComment parent;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountSchoolName() {
        return accountSchoolName;
    }

    public void setAccountSchoolName(String accountSchoolName) {
        this.accountSchoolName = accountSchoolName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public TopicComment getParent() {
        return parent;
    }

    public void setParent(TopicComment parent) {
        this.parent = parent;
    }
}
