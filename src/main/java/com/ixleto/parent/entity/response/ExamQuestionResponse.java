/*
 * Reply envelope whose questions key is parsed into ExamQuestions items; a reply without that key
 * leaves the list null.
 */
package com.ixleto.parent.entity.response;

import com.ixleto.parent.entity.BaseResponse;
import java.util.List;

/**
 * The questions of an exam.
 */
public class ExamQuestionResponse extends BaseResponse {
    private List<ExamQuestions> questions;

    public List<ExamQuestions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamQuestions> questions) {
        this.questions = questions;
    }
}
