package com.telrolor.common.topic.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a topic's comments; queryStartId is the cursor of the next page (a number).
 */
public class TopicCommentResponse {
    private String queryStartId;
    private List<TopicComment> rows = new ArrayList<TopicComment>();

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public List<TopicComment> getRows() {
        return rows;
    }

    public void setRows(List<TopicComment> rows) {
        this.rows = rows;
    }
}
