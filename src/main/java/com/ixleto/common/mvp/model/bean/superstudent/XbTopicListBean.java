/*
 * One post made of an id, creation time, two per-viewer flags and three nested parts: the author,
 * the counters and one attachment. Each nested class is static and holds only plain fields. The
 * counters here are ints, unlike the String counters in OperationBean, so they can be incremented
 * directly. No class here is Serializable.
 */
package com.ixleto.common.mvp.model.bean.superstudent;

/**
 * 学霸说的一条内容
 */
public class XbTopicListBean {

    private String id;
    /**
     * Kept as a String with no parsing, so any ordering by it is textual.
     */
    private String createdTime;
    /**
     * False until set. It reads through isIsPraise, which under JavaBeans naming gives a property
     * named isPraise.
     */
    private boolean isPraise;
    /**
     * Read through isIsReport, which likewise gives a property named isReport; false until set.
     */
    private boolean isReport;
    /**
     * Null until set, so a caller checks it before reading the name or portrait.
     */
    private BaseUserOutDTOBean baseUserOutDTO;
    /**
     * Null until set, even though the counters inside it are ints that default to 0.
     */
    private OperationDTOBean operationDTO;
    /**
     * Null until set. A post without an attachment leaves this null, and the viewer chosen by type
     * cannot be picked.
     */
    private XbsAttachmentOutDTOBean xbsAttachmentOutDTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isIsPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public boolean isIsReport() {
        return isReport;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    public BaseUserOutDTOBean getBaseUserOutDTO() {
        return baseUserOutDTO;
    }

    public void setBaseUserOutDTO(BaseUserOutDTOBean baseUserOutDTO) {
        this.baseUserOutDTO = baseUserOutDTO;
    }

    public OperationDTOBean getOperationDTO() {
        return operationDTO;
    }

    public void setOperationDTO(OperationDTOBean operationDTO) {
        this.operationDTO = operationDTO;
    }

    public XbsAttachmentOutDTOBean getXbsAttachmentOutDTO() {
        return xbsAttachmentOutDTO;
    }

    public void setXbsAttachmentOutDTO(XbsAttachmentOutDTOBean xbsAttachmentOutDTO) {
        this.xbsAttachmentOutDTO = xbsAttachmentOutDTO;
    }

    /**
     * Author fields: name, portrait URL and region name, all Strings and null until set.
     */
    public static class BaseUserOutDTOBean {

        private String userName;
        private String portraitUrl;
        private String regionName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }

    /**
     * Counters as ints. After a like, praiseNumber 4 becomes 5 through
     * setPraiseNumber(getPraiseNumber() + 1) with no parsing.
     */
    public static class OperationDTOBean {

        private int commentNumber;
        private int praiseNumber;
        private int shareNumber;

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public int getShareNumber() {
            return shareNumber;
        }

        public void setShareNumber(int shareNumber) {
            this.shareNumber = shareNumber;
        }
    }

    /**
     * One attachment: a type code, a media URL, a cover and a play time.
     */
    public static class XbsAttachmentOutDTOBean {

        private int type; // 附件类型, 列表按它选视图
        private String mediaUrl;
        /**
         * Null until set; it is separate from mediaUrl.
         */
        private String cover;
        /**
         * Whole seconds: 125 means 2 minutes 5 seconds. It reads 0 when unset.
         */
        private long playTime; // 秒

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getPlayTime() {
            return playTime;
        }

        public void setPlayTime(long playTime) {
            this.playTime = playTime;
        }
    }
}
