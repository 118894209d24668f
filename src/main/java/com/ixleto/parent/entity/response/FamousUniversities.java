/*
 * Holds one university row and is Serializable so it can travel in an Intent extra or a Bundle.
 * Every field is a string, including counts, rank and ratios, and each is filled by name from the
 * reply's keys. Any field can be null when its key is missing.
 */
package com.ixleto.parent.entity.response;

import java.io.Serializable;

/**
 * A university with the admissions of past years: lowest, average and highest ratio.
 */
public class FamousUniversities implements Serializable {
    private String schoolCode;
    private String schoolName;
    private String region;
    /**
     * Rank comes as text; sorting by it needs numeric parsing, because as strings "9" sorts after
     * "10".
     */
    private String rank;
    /**
     * is211 and is985 are kept as the strings the reply sends; code that reads them decides which
     * values count as set.
     */
    private String is211;
    private String is985;
    /**
     * A count as text; parse it before comparing or adding.
     */
    private String studentNum;
    /**
     * The three ratios are strings too; comparing them as text gives wrong orders, e.g. "9.5"
     * sorts after "10.2".
     */
    private String minRatio;
    private String averageRatio;
    private String maxRatio;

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

    public String getIs211() {
        return is211;
    }

    public void setIs211(String is211) {
        this.is211 = is211;
    }

    public String getIs985() {
        return is985;
    }

    public void setIs985(String is985) {
        this.is985 = is985;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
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
}
