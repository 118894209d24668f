/*
 * Carries the data for one practice marking entry as a plain holder extending BaseBean: text
 * fields for question number, comments, answers, composition and ids; float score, ratio and
 * question-score values; int type, result and sort values; and four lists. Every accessor reads or
 * writes one field with no checks or conversion, so callers see exactly what was set, including
 * null for unset references and 0 for unset numbers. List setters keep the caller's list reference
 * and getters hand back that same list, so changes made through either side are shared.
 */
package com.ixleto.common.mvp.model.bean.practice;

import com.ixleto.common.mvp.model.bean.AttachmentBean;
import com.ixleto.common.mvp.model.bean.BaseBean;

import java.util.List;

public class PracticeMarkListBean  extends BaseBean {

    private String questionNo;
    private String comments;
    private String  studentAnswer;
    /**
     * score, ratio and questionScore are floats, so fractional values such as 2.5 are kept as
     * given; they are independent fields, and nothing here keeps one within the range of another.
     */
    private float score;
    private String standardAnswer;
    /**
     * questionType and result are plain ints with no range check, so any value passes through;
     * unset they read as 0, which callers cannot tell apart from an explicit 0.
     */
    private int questionType;
    private String compositionId;
    private int result;
    private String id;
    private String referAnswer;
    private float ratio;
    /**
     * questionSort is only stored; this class does no ordering, so any sorting by it happens in
     * the caller.
     */
    private int questionSort;
    private float questionScore;
    private String compositionTitle;
    private String answerId;

    /**
     * referAnswerUrls holds plain strings, whereas studentAnswerUrls below holds AttachmentBean
     * objects, so the two lists cannot be handled by the same code without conversion.
     */
    private List<String> referAnswerUrls;


    /**
     * The element type is the nested ResourcesBean of PracticeResourceDataBean, which ties this
     * bean to that class.
     */
    private List<PracticeResourceDataBean.ResourcesBean> resList;


    private List<String> pointNames;

    private List<AttachmentBean> studentAnswerUrls;

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public List<String> getPointNames() {
        return pointNames;
    }

    public void setPointNames(List<String> pointNames) {
        this.pointNames = pointNames;
    }

    public List<PracticeResourceDataBean.ResourcesBean> getResList() {
        return resList;
    }

    public void setResList(List<PracticeResourceDataBean.ResourcesBean> resList) {
        this.resList = resList;
    }


    /**
     * Returns the stored list itself, or null if it was never set, so callers need a null check
     * before iterating.
     */
    public List<String> getReferAnswerUrls() {
        return referAnswerUrls;
    }

    public void setReferAnswerUrls(List<String> referAnswerUrls) {
        this.referAnswerUrls = referAnswerUrls;
    }

    public List<AttachmentBean> getStudentAnswerUrls() {
        return studentAnswerUrls;
    }

    public void setStudentAnswerUrls(List<AttachmentBean> studentAnswerUrls) {
        this.studentAnswerUrls = studentAnswerUrls;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public float getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(float questionScore) {
        this.questionScore = questionScore;
    }

    public String getCompositionTitle() {
        return compositionTitle;
    }

    public void setCompositionTitle(String compositionTitle) {
        this.compositionTitle = compositionTitle;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCompositionId() {
        return compositionId;
    }

    public void setCompositionId(String compositionId) {
        this.compositionId = compositionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public int getQuestionSort() {
        return questionSort;
    }

    public void setQuestionSort(int questionSort) {
        this.questionSort = questionSort;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getReferAnswer() {
        return referAnswer;
    }

    public void setReferAnswer(String referAnswer) {
        this.referAnswer = referAnswer;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getStandardAnswer() {
        return standardAnswer;
    }

    public void setStandardAnswer(String standardAnswer) {
        this.standardAnswer = standardAnswer;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }
}
