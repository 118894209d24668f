/*
 * Holds one bound child: a student id, a second id, a name, a portrait URL, a school name and a
 * default flag. It does not implement Serializable, so Java serialization rejects it as it stands,
 * unlike the home beans.
 */
package com.ixleto.common.mvp.model.bean.me;

/**
 * 家长绑定的一个孩子
 */
public class KidListBean {

    private String studentId;
    private String studentParentId;
    private String name;
    private String portraitUrl;
    private String schoolName;
    /**
     * False unless set. Nothing in this class keeps at most one child in a list marked as default;
     * that rule, if needed, lies with the caller.
     */
    private boolean defaultChild;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentParentId() {
        return studentParentId;
    }

    public void setStudentParentId(String studentParentId) {
        this.studentParentId = studentParentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean isDefaultChild() {
        return defaultChild;
    }

    public void setDefaultChild(boolean defaultChild) {
        this.defaultChild = defaultChild;
    }
}
