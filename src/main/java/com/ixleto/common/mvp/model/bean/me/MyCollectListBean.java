package com.ixleto.common.mvp.model.bean.me;

import java.util.List;

/**
 * Describes one collected question by id, number, type code, stem, score ratio and point info,
 * plus attachments that each hold a URL, a file name and a size. None of these fields is
 * validated, and numeric-looking values such as ratio are stored as text.
 */
public class MyCollectListBean {

    private String questionId;
    private String questionNo;
    /**
     * An int, so an unset type reads 0.
     */
    private int questionType;
    private String question; // 题干 html
    /**
     * Parsing is the caller's job: Double.parseDouble("0.75") gives 0.75, while parsing an empty
     * value throws NumberFormatException.
     */
    private String ratio; // 得分率 0..1, 空为未统计
    /**
     * A single String rather than a list, unlike the pointNames list in RQListBean.
     */
    private String pointInfo;
    /**
     * Null until set, and returned without copying.
     */
    private List<AttachmentsBean> attachments;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(String pointInfo) {
        this.pointInfo = pointInfo;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public static class AttachmentsBean {

        private String mediaUrl;
        private String fileName;
        /**
         * A long, so values above Integer.MAX_VALUE still fit; the value reads 0 when unset.
         */
        private long fileSize;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public long getFileSize() {
            return fileSize;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }
    }
}
