/*
 * Holds one exam comment and the comment it answers. Its ids and accountType are Strings.
 * hasParent is the positive test, the opposite of SuperStuComment's isSecCommentEmpty.
 */
package com.telrolor.student.exam_fucking.entity;

/**
 * One comment on an exam. accountType "1" is a student; parent is the comment replied to.
 */
public class FuckingComment {
    private String commentId;
    private String accountName;
    /**
     * A String, so compare it with "1" as text, not with the int 1.
     */
    private String accountType;
    private String accountSchoolName;
    private String portraitPath;
    private String content;
    private String createTime;
    private String floor;
    /**
     * Null for a top-level comment; a reply holds the whole comment it answers here.
     */
    private FuckingComment parent;

    /**
     * Returns true exactly when getParent would return a comment rather than null.
     */
    public boolean hasParent() {
        return parent != null;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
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

    public FuckingComment getParent() {
        return parent;
    }

    public void setParent(FuckingComment parent) {
        this.parent = parent;
    }
}
