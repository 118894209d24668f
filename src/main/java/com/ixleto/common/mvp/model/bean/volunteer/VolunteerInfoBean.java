/*
 * Holds a student's exam and comparison-matriculation summary as a plain holder extending
 * BaseBean, with accessors that only read or write one field. Unlike
 * ExamAndMatriculateInfoResponse, it types artOrScience, compareMatriculateId, countdownDays and
 * matriculateStudentTotalNum as int, while studentTotalNum stays a String and cityRatio is the
 * only ratio present. The int fields read 0 until set, so a missing value cannot be told apart
 * from a real 0.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import com.ixleto.common.mvp.model.bean.BaseBean;

public class VolunteerInfoBean extends BaseBean {

    /**
     * artOrScience is an int here but a String named ArtsOrScience in
     * ExamAndMatriculateInfoResponse, so copying between them needs a conversion such as
     * Integer.parseInt("1") giving 1, which throws NumberFormatException on null or non-numeric
     * text.
     */
    private int artOrScience;
    private String cityRatio;
    private int compareMatriculateId;
    private String compareMatriculateName;
    private String compareMatriculateRegion;
    private String compareMatriculateYear;
    private int countdownDays;
    private String disclaimer;
    private String examId;
    private String examName;
    /**
     * matriculateStudentTotalNum is an int but studentTotalNum below is a String, so combining the
     * two, for example 120 and "600", needs the second one parsed first.
     */
    private int matriculateStudentTotalNum;
    private String studentTotalNum;
    private String studentName;

    public int getArtOrScience() {
        return artOrScience;
    }

    public void setArtOrScience(int artOrScience) {
        this.artOrScience = artOrScience;
    }

    public String getCityRatio() {
        return cityRatio;
    }

    public void setCityRatio(String cityRatio) {
        this.cityRatio = cityRatio;
    }

    public int getCompareMatriculateId() {
        return compareMatriculateId;
    }

    public void setCompareMatriculateId(int compareMatriculateId) {
        this.compareMatriculateId = compareMatriculateId;
    }

    public String getCompareMatriculateName() {
        return compareMatriculateName;
    }

    public void setCompareMatriculateName(String compareMatriculateName) {
        this.compareMatriculateName = compareMatriculateName;
    }

    public String getCompareMatriculateRegion() {
        return compareMatriculateRegion;
    }

    public void setCompareMatriculateRegion(String compareMatriculateRegion) {
        this.compareMatriculateRegion = compareMatriculateRegion;
    }

    public String getCompareMatriculateYear() {
        return compareMatriculateYear;
    }

    public void setCompareMatriculateYear(String compareMatriculateYear) {
        this.compareMatriculateYear = compareMatriculateYear;
    }

    public int getCountdownDays() {
        return countdownDays;
    }

    public void setCountdownDays(int countdownDays) {
        this.countdownDays = countdownDays;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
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

    public int getMatriculateStudentTotalNum() {
        return matriculateStudentTotalNum;
    }

    public void setMatriculateStudentTotalNum(int matriculateStudentTotalNum) {
        this.matriculateStudentTotalNum = matriculateStudentTotalNum;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentTotalNum() {
        return studentTotalNum;
    }

    public void setStudentTotalNum(String studentTotalNum) {
        this.studentTotalNum = studentTotalNum;
    }
}
