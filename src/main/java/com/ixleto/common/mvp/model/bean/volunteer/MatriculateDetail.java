/*
 * Pairs a school and a major name with an admission ratio, all kept as strings with plain
 * accessors.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

public class MatriculateDetail {

    private String schoolName;
    private String majorName;
    /**
     * A string, so callers must parse it before doing arithmetic.
     */
    private String ratio; // 0..1

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
