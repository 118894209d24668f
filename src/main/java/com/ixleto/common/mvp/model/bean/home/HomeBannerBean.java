/*
 * Describes one home banner: an id, a link type, a link path and a nested attachment that holds a
 * media URL. The outer class and the nested class are both Serializable, so a banner serializes
 * together with its attachment.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 首页轮播图; linkType 1 时 linkPath 为网址、话题 id 或原生页面名
 */
public class HomeBannerBean implements Serializable {

    private String id;
    /**
     * An unset value reads 0, so a missing link type cannot be told apart from a sent 0.
     */
    private int linkType;
    private String linkPath;
    /**
     * Null until set, so a caller must check this reference before it calls getMediaUrl on it.
     */
    private AttachmentOutDTOBean attachmentOutDTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public AttachmentOutDTOBean getAttachmentOutDTO() {
        return attachmentOutDTO;
    }

    public void setAttachmentOutDTO(AttachmentOutDTOBean attachmentOutDTO) {
        this.attachmentOutDTO = attachmentOutDTO;
    }

    public static class AttachmentOutDTOBean implements Serializable {

        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }
}
