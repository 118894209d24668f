/*
 * Holds one comment with its author's fields. It links to the comment it answers through parent,
 * so replies form a chain.
 */
package com.telrolor.common.superstu.entity;

/**
 * One comment on a 学霸 talk. accountType 1 is a student; parent is the comment replied to.
 */
public class SuperStuComment {
    /**
     * A long id, where TopicComment and FuckingComment hold their ids as Strings.
     */
    private long commentId;
    private String accountName;
    /**
     * An int, so compare it with 1; FuckingComment keeps the same field as a String.
     */
    private int accountType;
    private String accountSchoolName;
    private String portraitPath;
    private String content;
    private String createTime;
    /**
     * The floor is kept as text as received; nothing here parses it.
     */
    private String floor;
    /**
     * The parent is a nested object of the same type, so a reply carries the whole comment it
     * answers, and that comment can have its own parent in turn.
     */
    private SuperStuComment parent;

    /** True for a top-level comment (no reply to show). */
    public boolean isSecCommentEmpty() {
        return parent == null;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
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

    public SuperStuComment getParent() {
        return parent;
    }

    public void setParent(SuperStuComment parent) {
        this.parent = parent;
    }
}
