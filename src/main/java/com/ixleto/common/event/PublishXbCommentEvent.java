/*
 * Carries the id of the subject whose comment was published; the id is set once in the
 * constructor.
 */
package com.ixleto.common.event;

/**
 * 发布新补评论 事件
 */

public class PublishXbCommentEvent {

    private String subjectId;

    public PublishXbCommentEvent(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * 科目Id
     *
     * @return
     */
    public String getSubjectId() {
        return subjectId;
    }
}
