/*
 * Holds one comment row, with each field filled by name from a reply key. Most names are all
 * lowercase, while portraitPath and replyCount are camel case, so the keys must be spelled the
 * same way. Every value is a string, including the counts and the creation time, so a reader
 * parses before computing and checks for null when a key is missing.
 */
package com.ixleto.parent.entity.response;

/**
 * A teacher's comment on a grade, with its thanks (goodcount, up) and replies.
 */
public class MessageList {
    private String id;
    private String content;
    /**
     * Kept as the server's text; nothing here parses or formats it.
     */
    private String createdtime;
    private String examname;
    private String subjectname;
    private String teachername;
    private String portraitPath;
    /**
     * A count as text; to show it one higher after a thank, parse it first, e.g. "3" becomes 4.
     * Integer.parseInt throws on null or empty.
     */
    private String goodcount;
    /**
     * The number of replies as text, parsed the same way as goodcount.
     */
    private String replyCount;
    /**
     * Kept exactly as the reply gives it.
     */
    private String up;
    private String teacherid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }

    public String getGoodcount() {
        return goodcount;
    }

    public void setGoodcount(String goodcount) {
        this.goodcount = goodcount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }
}
