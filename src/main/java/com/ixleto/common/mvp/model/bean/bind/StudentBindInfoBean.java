/*
 * Holds only two strings, the student's name and the school name; the lookup inputs are not stored
 * in it.
 */
package com.ixleto.common.mvp.model.bean.bind;

/**
 * 按姓名和身份证号查到的待绑定学生
 */
public class StudentBindInfoBean {

    private String name;
    private String schoolName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
