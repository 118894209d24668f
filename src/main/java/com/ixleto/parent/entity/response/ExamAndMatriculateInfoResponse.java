/*
 * Exam and admission-comparison data for one student, all held as strings: the exam, the
 * comparison admission record, ratios, a disclaimer, a countdown and student totals. Implementing
 * Serializable lets an instance travel in an Intent extra or a Bundle. Implementing IResponse
 * marks it as a response type. There is no logic beyond getters and setters, so any numeric use
 * needs parsing by the caller.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;

import java.io.Serializable;

/**
 * Description：考试与录取信息
 */
public class ExamAndMatriculateInfoResponse implements IResponse,Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping fields changes it and breaks reading instances serialised by the old
     * shape.
     */
    private String compareMatriculateId; //	对比录取信息ID
    private String compareMatriculateName; //       对比录取信息名称
    private String compareMatriculateYear;   //    对比录取信息年份
    private String compareMatriculateRegion;  //  对比录取信息地区
    private String ArtsOrScience; //	文/理科
    private String examName; //		考试名称
    /**
     * The three ratio fields are text. A value such as "0.85" must be parsed before it is compared
     * or plotted, and parsing a null or empty value throws.
     */
    private String cityRatio;   //      全市比
    private String floorRatio;  //    比底
    private String topRatio; //	比顶
    private String disclaimer; //		免责声明
    /**
     * A string count of days. For example, "30" needs Integer.parseInt before any arithmetic.
     */
    private String countdownDays; //    倒计时天数
    private String examId; //			考试Id
    /**
     * Name of the student these figures describe. It is null unless set.
     */
    private String studentName;
    /**
     * Both totals are text counts. Any ratio such as admitted over total must be computed after
     * parsing both values.
     */
    private String matriculateStudentTotalNum;

    private String studentTotalNum;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getArtsOrScience() {
        return ArtsOrScience;
    }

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
