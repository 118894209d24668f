/*
 * Content of a favourited question: id, number, stem text, type, option list and an attached
 * AssignmentResource. It is plain storage with a getter and setter per field.
 */
package com.ixleto.parent.entity.response;

import java.util.List;

public class CollectionQuestion {
    private String id;
    /**
     * Kept as a String, so ordering by this value is textual: "10" sorts before "9".
     */
    private String questionNo; //	题号
    /**
     * Null until set. Callers must check before iterating the options.
     */
    private List<QuestionOptions> questionOptionses; //		选项
    private AssignmentResource assignmentResource;
    private String trunkName; //		主干
    /**
     * Free-form type text. Nothing here restricts which values are allowed.
     */
    private String type; //		类型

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

    public List<QuestionOptions> getQuestionOptionses() {
        return questionOptionses;
    }

    public void setQuestionOptionses(List<QuestionOptions> questionOptionses) {
        this.questionOptionses = questionOptionses;
    }

    public AssignmentResource getAssignmentResource() {
        return assignmentResource;
    }

    public void setAssignmentResource(AssignmentResource assignmentResource) {
        this.assignmentResource = assignmentResource;
    }

    public String getTrunkName() {
        return trunkName;
    }

    public void setTrunkName(String trunkName) {
        this.trunkName = trunkName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
