/*
 * Adds two String properties, a comment count and comment text, to BaseResponseParams; both start
 * null and are read and written through plain accessors with no checks.
 */
package com.zenmevan.entity;

import com.zenmevan.base.BaseResponseParams;

public class HomeCommentBean extends BaseResponseParams{

    String showCommentNumber;
    String showComment;

    public String getShowCommentNumber() {
        return showCommentNumber;
    }

    public void setShowCommentNumber(String showCommentNumber) {
        this.showCommentNumber = showCommentNumber;
    }

    public String getShowComment() {
        return showComment;
    }

    public void setShowComment(String showComment) {
        this.showComment = showComment;
    }
}
