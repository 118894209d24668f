/*
 * Describes one question by id, number, type code and title, plus a list of attachments that each
 * hold only a media URL. The attachment class is static, so attachments can be built without an
 * outer instance.
 */
package com.ixleto.common.mvp.model.bean.me;

import java.util.List;

public class MyAnalysisListBean {

    private String questionId;
    /**
     * Kept as a String, so ordering by this field is textual: "10" sorts before "9".
     */
    private String questionNo;
    private int questionType;
    private String questionTitle;
    /**
     * Null until set. A null list and an empty list are different states, and a caller must handle
     * both.
     */
    private List<AttachmentSimpleDTOsBean> attachmentSimpleDTOs;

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

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public List<AttachmentSimpleDTOsBean> getAttachmentSimpleDTOs() {
        return attachmentSimpleDTOs;
    }

    public void setAttachmentSimpleDTOs(List<AttachmentSimpleDTOsBean> attachmentSimpleDTOs) {
        this.attachmentSimpleDTOs = attachmentSimpleDTOs;
    }

    /**
     * Not Serializable, and it carries nothing but one URL string.
     */
    public static class AttachmentSimpleDTOsBean {

        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }
}
