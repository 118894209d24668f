/*
 * Holds one question, with fields filled by name from the reply's keys. Every scalar is kept as
 * text, so numeric values must be parsed by the reader. The option and point lists are nested
 * items.
 */
package com.ixleto.parent.entity.response;

import java.util.List;

/**
 * A question of an exam with its score ratio, choices and knowledge points.
 */
public class ExamQuestions {
    /**
     * The underscore is part of the property name, so it matches a reply key spelled question_no.
     */
    private String question_no;
    private String type;
    private String trunkName;
    /**
     * Text, not a number: parse it before any arithmetic, and expect null when the key is missing.
     */
    private String ratio;
    /**
     * Null rather than empty when the reply has no such key; the same holds for questionPoints.
     */
    private List<QuestionOptions> questionOptions;
    private List<QuestionPoints> questionPoints;
    private String id;

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrunkName() {
        return trunkName;
    }

    public void setTrunkName(String trunkName) {
        this.trunkName = trunkName;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public List<QuestionOptions> getQuestionOptions() {
        return questionOptions;
    }

    public void setQuestionOptions(List<QuestionOptions> questionOptions) {
        this.questionOptions = questionOptions;
    }

    public List<QuestionPoints> getQuestionPoints() {
        return questionPoints;
    }

    public void setQuestionPoints(List<QuestionPoints> questionPoints) {
        this.questionPoints = questionPoints;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
