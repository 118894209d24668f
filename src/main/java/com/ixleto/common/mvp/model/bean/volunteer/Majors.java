/*
 * Holds figures for one major, namely its name, student count and average, maximum and minimum
 * ratio, all as strings in a Serializable holder whose accessors only read or write the matching
 * field.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;

public class Majors implements Serializable{

    /**
     * The ratios are strings, so comparing them numerically needs parsing first; compared as text,
     * "9" sorts after "10".
     */
    private String averageRatio;
    private String majorName;
    private String maxRatio;
    private String minRatio;
    private String studentNum;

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
