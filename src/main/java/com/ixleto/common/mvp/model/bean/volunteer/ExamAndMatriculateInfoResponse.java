/*
 * Carries exam and matriculation comparison data in a Serializable holder whose fields are all
 * strings, including counts, ratios and the day countdown. Each accessor only reads or writes one
 * field, so numeric values must be parsed by whoever uses them and may be null or non-numeric.
 * VolunteerInfoBean holds a similar set of names but types several of them as int, so moving data
 * between the two needs explicit conversion.
 */
package com.ixleto.common.mvp.model.bean.volunteer;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes previously serialized instances unreadable.
 */
public class ExamAndMatriculateInfoResponse implements Serializable {

    /**
     * This field name starts with a capital letter, unlike the rest; bean-style property lookup
     * through getArtsOrScience sees "artsOrScience", while field-based reflection sees
     * "ArtsOrScience".
     */
    private String ArtsOrScience;
    private String compareMatriculateId;
    private String compareMatriculateName;
    private String compareMatriculateYear;
    private String compareMatriculateRegion;
    private String examName;
    /**
     * The three ratio strings are stored independently; nothing here checks that they are numeric
     * or in any order.
     */
    private String cityRatio;
    private String floorRatio;
    private String topRatio;
    private String disclaimer;
    /**
     * countdownDays is a String here but an int in VolunteerInfoBean, so "30" must go through
     * Integer.parseInt to become 30 there.
     */
    private String countdownDays;
    private String examId;
    private String matriculateStudentTotalNum;
    private String studentTotalNum;
    private String studentName;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getArtsOrScience() {
        return ArtsOrScience;
    }

    /**
     * The parameter differs from the field only by case, so the assignment needs no this.
     * qualifier.
     */
    public void setArtsOrScience(String artsOrScience) {
        ArtsOrScience = artsOrScience;
    }

    public String getCompareMatriculateId() {
        return compareMatriculateId;
    }

    public void setCompareMatriculateId(String compareMatriculateId) {
        this.compareMatriculateId = compareMatriculateId;
    }

    public String getCompareMatriculateName() {
        return compareMatriculateName;
    }

    public void setCompareMatriculateName(String compareMatriculateName) {
        this.compareMatriculateName = compareMatriculateName;
    }

    public String getCompareMatriculateYear() {
        return compareMatriculateYear;
    }

    public void setCompareMatriculateYear(String compareMatriculateYear) {
        this.compareMatriculateYear = compareMatriculateYear;
    }

    public String getCompareMatriculateRegion() {
        return compareMatriculateRegion;
    }

    public void setCompareMatriculateRegion(String compareMatriculateRegion) {
        this.compareMatriculateRegion = compareMatriculateRegion;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getCityRatio() {
        return cityRatio;
    }

    public void setCityRatio(String cityRatio) {
        this.cityRatio = cityRatio;
    }

    public String getFloorRatio() {
        return floorRatio;
    }

    public void setFloorRatio(String floorRatio) {
        this.floorRatio = floorRatio;
    }

    public String getTopRatio() {
        return topRatio;
    }

    public void setTopRatio(String topRatio) {
        this.topRatio = topRatio;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getCountdownDays() {
        return countdownDays;
    }

    public void setCountdownDays(String countdownDays) {
        this.countdownDays = countdownDays;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getMatriculateStudentTotalNum() {
        return matriculateStudentTotalNum;
    }

    public void setMatriculateStudentTotalNum(String matriculateStudentTotalNum) {
        this.matriculateStudentTotalNum = matriculateStudentTotalNum;
    }

    public String getStudentTotalNum() {
        return studentTotalNum;
    }

    public void setStudentTotalNum(String studentTotalNum) {
        this.studentTotalNum = studentTotalNum;
    }
}
