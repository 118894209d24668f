/*
 * Response that adds a list of WorkAnalysisQuestion entries to TResult, null unless set.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.IResponse;
import com.zenmevan.entity.TResult;

import java.util.List;

public class WorkAnalysisResponse extends TResult implements IResponse {
    private List<WorkAnalysisQuestion> questions;

    public List<WorkAnalysisQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<WorkAnalysisQuestion> questions) {
        this.questions = questions;
    }
}
