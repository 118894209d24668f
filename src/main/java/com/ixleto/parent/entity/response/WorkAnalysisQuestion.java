/*
 * Extends the exam question bean with the fields a homework-analysis view needs: an id, the
 * analysis count, one picture or video resource and the child's answer. The nested MyAnswer groups
 * the answer's id, result, points, the teacher's solution and the files attached to it. Every
 * value is kept as received, as a string or a list, with no parsing or checks here.
 */
package com.ixleto.parent.entity.response;

import java.util.List;

/**
 * A homework question (number, kind, stem, ratio, choices) with the child's answer, how many
 * analyses it has and its picture or video.
 */
public class WorkAnalysisQuestion extends ExamQuestions {
    private String id;
    /**
     * A count held as a string; callers must parse it before doing arithmetic.
     */
    private String analysisTotalNum;
    /**
     * This field, resource_url and my_answer use snake-case names, and their getters and setters
     * keep the same spelling.
     */
    private String resource_type;
    private String resource_url;
    /**
     * Stays null until it is set; no default answer is created.
     */
    private MyAnswer my_answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnalysisTotalNum() {
        return analysisTotalNum;
    }

    public void setAnalysisTotalNum(String analysisTotalNum) {
        this.analysisTotalNum = analysisTotalNum;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public MyAnswer getMy_answer() {
        return my_answer;
    }

    public void setMy_answer(MyAnswer my_answer) {
        this.my_answer = my_answer;
    }

    /** The child's answer: its result, points, the teacher's solution and the answer's files. */
    public static class MyAnswer {
        private String id;
        private String result;
        /**
         * Points held as a string, like result.
         */
        private String point;
        private String solution;
        /**
         * The files attached to the child's answer, as AssignmentResource items.
         */
        private List<AssignmentResource> answerResources;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public List<AssignmentResource> getAnswerResources() {
            return answerResources;
        }

        public void setAnswerResources(List<AssignmentResource> answerResources) {
            this.answerResources = answerResources;
        }
    }
}
