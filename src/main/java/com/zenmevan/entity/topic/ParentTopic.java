/*
 * Describes one topic with String properties and two links, topic and obj, to further ParentTopic
 * instances, so one value can nest others to any depth. Accessors read and write fields directly,
 * and Serializable lets a whole tree of linked instances be written out together.
 */
package com.zenmevan.entity.topic;

import com.zenmevan.entity.IResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape and any field
 * change breaks reading older serialized data.
 */
public class ParentTopic  implements IResponse,Serializable {
    private String id;
    private String title;
    private String topicProgramaId;
    private String topicProgramaName;
    private String content;
    private String createTime;
    /**
     * isDelete, seeTotal and commentTotal are Strings, not boolean or numeric types, so callers
     * parse them and nothing here rejects odd values.
     */
    private String isDelete;
    private String tenantId;
    private String coverPictureUrl;
    private String seeTotal;
    private String createAccountId;
    private String commentTotal;

    /**
     * Both links are package-private and null until set; serializing an instance follows them
     * recursively, and if they form a cycle Java serialization writes each object once and
     * restores the shared references.
     */
    ParentTopic topic;
    ParentTopic obj;

    public String getTopicProgramaName() {
        return topicProgramaName;
    }

    public void setTopicProgramaName( String topicProgramaName ) {
        this.topicProgramaName = topicProgramaName;
    }



    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }

    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }

    public String getSeeTotal() {
        return seeTotal;
    }

    public void setSeeTotal(String seeTotal) {
        this.seeTotal = seeTotal;
    }

    public String getCreateAccountId() {
        return createAccountId;
    }

    public void setCreateAccountId(String createAccountId) {
        this.createAccountId = createAccountId;
    }

    public String getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(String commentTotal) {
        this.commentTotal = commentTotal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicProgramaId() {
        return topicProgramaId;
    }

    public void setTopicProgramaId(String topicProgramaId) {
        this.topicProgramaId = topicProgramaId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ParentTopic getTopic() {
        return topic;
    }

    public void setTopic(ParentTopic topic) {
        this.topic = topic;
    }

    public ParentTopic getObj() {
        return obj;
    }

    public void setObj(ParentTopic obj) {
        this.obj = obj;
    }
}
