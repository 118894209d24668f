/*
 * Holds one favourited question: its id, the time it was collected as text, and the nested
 * CollectionQuestion carrying the question content.
 */
package com.ixleto.parent.entity.response;

public class Collection {
    private String id;  //		收藏题目id
    private String collect_time; //		收藏时间
    /**
     * Stays null unless the setter is called, so callers check it before reading question details.
     */
    private CollectionQuestion question;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CollectionQuestion getQuestion() {
        return question;
    }

    public void setQuestion(CollectionQuestion question) {
        this.question = question;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }
}
