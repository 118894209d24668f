package com.ixleto.parent.entity.response;

/**
 * A choice of a question: its letter and its text.
 */
public class QuestionOptions {
    private String answerOption;
    private String content;

    public String getAnswerOption() {
        return answerOption;
    }

    public void setAnswerOption(String answerOption) {
        this.answerOption = answerOption;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
