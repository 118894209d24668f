/*
 * Records, for one exam, whether the child qualifies plus the exam id, exam name and a linked
 * topic id. It is Serializable so it can be serialized as a whole.
 */
package com.ixleto.common.mvp.model.bean.superstudent;

import java.io.Serializable;

/**
 * 某次考试中孩子是否为学霸 (校榜)
 */
public class IsXbStuBean implements Serializable {

    private boolean isXbsStudent;
    private String examId;
    private String examName;
    private String topicId;

    /**
     * Under JavaBeans naming, isIsXbsStudent and setIsXbsStudent define a property named
     * isXbsStudent, which matches the field; it is false until set.
     */
    public boolean isIsXbsStudent() {
        return isXbsStudent;
    }

    public void setIsXbsStudent(boolean isXbsStudent) {
        this.isXbsStudent = isXbsStudent;
    }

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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
