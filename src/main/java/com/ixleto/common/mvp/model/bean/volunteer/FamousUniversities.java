/*
 * Describes one school's admission record for a year: identity, region, rank, 211 and 985 flags,
 * student count, three ratio figures and an arts-or-science code. It is Serializable, with plain
 * accessors and no validation. The boolean getters are named isIs211 and isIs985 because the
 * fields themselves begin with "is".
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;

/**
 * 一所院校的历年录取情况, 比例为百分数
 */
public class FamousUniversities implements Serializable {

    private String schoolCode;
    private String schoolName;
    private String region;
    /**
     * Rank, year and studentNum are strings, so any numeric comparison or sort must parse them
     * first.
     */
    private String rank;
    private String year;
    private boolean is211;
    private boolean is985;
    private String studentNum;
    /**
     * The floats are 0 when unset, and nothing here checks that min is at most average or that
     * average is at most max.
     */
    private float minRatio;
    private float averageRatio;
    private float maxRatio;
    /**
     * An int code that defaults to 0; its values are not defined in this class.
     */
    private int artsOrScience;

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isIs211() {
        return is211;
    }

    public void setIs211(boolean is211) {
        this.is211 = is211;
    }

    public boolean isIs985() {
        return is985;
    }

    public void setIs985(boolean is985) {
        this.is985 = is985;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public float getMinRatio() {
        return minRatio;
    }

    public void setMinRatio(float minRatio) {
        this.minRatio = minRatio;
    }

    public float getAverageRatio() {
        return averageRatio;
    }

    public void setAverageRatio(float averageRatio) {
        this.averageRatio = averageRatio;
    }

    public float getMaxRatio() {
        return maxRatio;
    }

    public void setMaxRatio(float maxRatio) {
        this.maxRatio = maxRatio;
    }

    public int getArtsOrScience() {
        return artsOrScience;
    }

    public void setArtsOrScience(int artsOrScience) {
        this.artsOrScience = artsOrScience;
    }
}
