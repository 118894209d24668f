/*
 * Holds one talk's display data. It is Serializable, so the whole object can be put into an Intent
 * or Bundle. Which media fields apply depends on type.
 */
package com.telrolor.common.superstu.entity;

import java.io.Serializable;

/**
 * A 学霸's talk: type 3 is a voice talk (duration in seconds), any other a video with its first
 * frame. url and the pictures are paths on the resource server. isThumbsUp is "true" when this
 * user liked it.
 */
public class SuperStuTalkContent implements Serializable {
    private long speakId;
    private String accountName;
    private String portraitPath;
    private String schoolName;
    private String createTime;
    /**
     * This chooses the media fields: 3 goes with duration, and any other value goes with
     * firstFrameUrl.
     */
    private int type;
    private String url;
    /**
     * The duration is text, not a number, so it must be parsed before any arithmetic.
     */
    private String duration;
    private String firstFrameUrl;
    /**
     * These totals are plain ints that nothing here updates. A change made on screen has to be set
     * through the setters.
     */
    private int playTotal;
    private int commentTotal;
    private int thumbsUpTotal;
    /**
     * A String, not a boolean. Compare it with "true" as text; null or any other value means not
     * liked.
     */
    private String isThumbsUp;

    public long getSpeakId() {
        return speakId;
    }

    public void setSpeakId(long speakId) {
        this.speakId = speakId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFirstFrameUrl() {
        return firstFrameUrl;
    }

    public void setFirstFrameUrl(String firstFrameUrl) {
        this.firstFrameUrl = firstFrameUrl;
    }

    public int getPlayTotal() {
        return playTotal;
    }

    public void setPlayTotal(int playTotal) {
        this.playTotal = playTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getThumbsUpTotal() {
        return thumbsUpTotal;
    }

    public void setThumbsUpTotal(int thumbsUpTotal) {
        this.thumbsUpTotal = thumbsUpTotal;
    }

    public String getIsThumbsUp() {
        return isThumbsUp;
    }

    public void setIsThumbsUp(String isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }
}
