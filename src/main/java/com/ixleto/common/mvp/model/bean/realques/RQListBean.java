/*
 * One question with an id, type code, number, stem, score ratio, an int count, point names and a
 * list of sub-questions of the same type. Because sunQuestionDTOS holds RQListBean again,
 * questions can nest to any depth. A reader walking them stops at a null or empty sub-question
 * list.
 */
package com.ixleto.common.mvp.model.bean.realques;

import java.util.List;

/**
 * 真题的一道题, 有小题时小题在 sunQuestionDTOS 中
 */
public class RQListBean {

    private String id;
    private int type;
    /**
     * A String, so a value like "3(1)" is kept as is, and ordering by it is textual.
     */
    private String questionNumber;
    private String question; // 题干 html
    private String ratio; // 得分率 0..1, 空为未统计
    /**
     * An int that reads 0 when unset, so an unset count cannot be told apart from a real zero.
     */
    private int analyCount;
    /**
     * Null until set, and may be empty; the list is returned without copying.
     */
    private List<String> pointNames;
    /**
     * The same class as the parent, so each sub-question can carry its own sub-questions.
     */
    private List<RQListBean> sunQuestionDTOS;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getAnalyCount() {
        return analyCount;
    }

    public void setAnalyCount(int analyCount) {
        this.analyCount = analyCount;
    }

    public List<String> getPointNames() {
        return pointNames;
    }

    public void setPointNames(List<String> pointNames) {
        this.pointNames = pointNames;
    }

    public List<RQListBean> getSunQuestionDTOS() {
        return sunQuestionDTOS;
    }

    public void setSunQuestionDTOS(List<RQListBean> sunQuestionDTOS) {
        this.sunQuestionDTOS = sunQuestionDTOS;
    }
}
