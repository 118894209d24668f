/*
 * Admission figures for one major: its name, the lowest, average and highest scores, and the
 * number of students. It only stores and returns these.
 */
package com.ixleto.parent.entity.response;

/**
 *
 *  专业信息
 */
public class Majors {
    private String majorName; //		专业名称
    /**
     * The scores and the student count are strings. A comparison such as min less than max needs
     * numeric parsing, because as text "100" orders before "99".
     */
    private String minRatio; //  		最低录取分
    private String averageRatio; //   		平均分
    private String maxRatio; //		最高分
    private String studentNum; //			学生人数

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMinRatio() {
        return minRatio;
    }

    public void setMinRatio(String minRatio) {
        this.minRatio = minRatio;
    }

    public String getAverageRatio() {
        return averageRatio;
    }

    public void setAverageRatio(String averageRatio) {
        this.averageRatio = averageRatio;
    }

    public String getMaxRatio() {
        return maxRatio;
    }

    public void setMaxRatio(String maxRatio) {
        this.maxRatio = maxRatio;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }
}
