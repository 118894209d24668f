/*
 * Holds a single knowledge-point name for a question.
 */
package com.ixleto.parent.entity.response;

public class QuestionPoints {
    private String pointName;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }
}
