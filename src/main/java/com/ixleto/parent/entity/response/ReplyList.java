/*
 * Bean for one reply under a grade comment: its writer, the writer's class, whether a teacher or a
 * parent wrote it, the text, the time it was written and the portrait path, all as strings.
 */
package com.ixleto.parent.entity.response;

/**
 * A reply to a grade comment, by a teacher or a parent (category).
 */
public class ReplyList {
    private String id;
    private String name;
    private String className;
    /**
     * Tells a teacher's reply from a parent's reply; this bean does not check the value.
     */
    private String category;
    private String content;
    /**
     * The creation time stays a plain string; no date parsing happens here.
     */
    private String createdtime;
    /**
     * Path to the writer's portrait picture, kept as received.
     */
    private String portraitPath;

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
    }
}
