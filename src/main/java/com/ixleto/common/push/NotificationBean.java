/*
 * Carries one push message: its type code, title, body, a related content id and name, and link
 * details. Plain accessors only; nothing here checks that messageType or linkType holds one of the
 * listed codes.
 */
package com.ixleto.common.push;

/**
 * Payload of a push transmit message.
 * messageType: 1 grades published, 2 parent reminder, 3 class reminder, 4 weekly analysis,
 * 5 link (linkType 1 = url in linkPath, 2 = topic id in linkPath), 6 teacher comment.
 */
public class NotificationBean {
    private int messageType;
    private String title;
    private String content;
    private String contentId;
    private String contentName;
    /**
     * Stays 0 when never set, which matches neither listed link type.
     */
    private int linkType;
    /**
     * Holds either a url or a topic id depending on linkType, so callers must check linkType
     * before using it.
     */
    private String linkPath;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }
}
