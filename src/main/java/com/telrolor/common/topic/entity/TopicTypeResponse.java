package com.telrolor.common.topic.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic columns, in the rows of the answer.
 */
public class TopicTypeResponse {
    private List<TopicType> rows = new ArrayList<TopicType>();

    public List<TopicType> getRows() {
        return rows;
    }

    public void setRows(List<TopicType> rows) {
        this.rows = rows;
    }
}
