/*
 * Serializable record of one exam item: the exam id and name, a status code, a cover, a linked
 * topic id and an OperationBean holding counts. The nested OperationBean is also Serializable, so
 * the whole object serializes as one.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;

/**
 * 默认孩子最新发布的考试; examStatus 7 表示成绩已发布
 */
public class NewPublishBean implements Serializable {

    private String examId;
    private String examName;
    /**
     * An int, so it reads 0 when the server never sent a value; 0 is not the status code listed
     * above.
     */
    private int examStatus;
    private String cover;
    private String topicId;
    /**
     * Null until set, so a caller must check it before reading any counts from it.
     */
    private OperationBean operationDTO;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public OperationBean getOperationDTO() {
        return operationDTO;
    }

    public void setOperationDTO(OperationBean operationDTO) {
        this.operationDTO = operationDTO;
    }
}
