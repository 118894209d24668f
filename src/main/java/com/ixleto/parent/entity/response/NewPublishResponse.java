/*
 * Response type holding two Publish lists, exams and assignments, under one attributes object
 * beside the BaseResponse fields; each list stays null until its setter runs.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.entity.BaseResponse;

import java.util.List;

public class  NewPublishResponse extends BaseResponse {

    private Inner attributes;

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }

    /**
     * Non-static, so an Inner can only be created through an enclosing NewPublishResponse
     * instance.
     */
    public class Inner {
        private List<Publish> exams;
        private List<Publish> assignments;

        public List<Publish> getExams() {
            return exams;
        }

        public void setExams(List<Publish> exams) {
            this.exams = exams;
        }

        public List<Publish> getAssignments() {
            return assignments;
        }

        public void setAssignments(List<Publish> assignments) {
            this.assignments = assignments;
        }
    }
}
