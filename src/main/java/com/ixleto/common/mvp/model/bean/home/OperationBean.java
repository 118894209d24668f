/*
 * Keeps three counters as Strings rather than numbers. Any arithmetic or comparison on them needs
 * parsing first, and a non-numeric value would then fail.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 推荐话题/最新发布的分享、评论、点赞数, 直接显示在 TextView 上
 */
public class OperationBean implements Serializable {

    /**
     * Null until set, because a String field has no numeric default of 0.
     */
    private String shareNumber;
    private String commentNumber;
    private String praiseNumber;

    public String getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(String shareNumber) {
        this.shareNumber = shareNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(String praiseNumber) {
        this.praiseNumber = praiseNumber;
    }
}
