/*
 * One subject option, an id with its display name. Both are null until set, and equality is by
 * object identity, not by id.
 */
package com.ixleto.common.mvp.model.bean;

public class SubjectListBean {

    private String subjectId;
    private String subjectName;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
