/*
 * One page of topics plus the cursor for the next request, with both null until set.
 */
package com.zenmevan.entity.topic;

import com.zenmevan.entity.IResponse;
import java.util.List;

/**
 * A page of topics; the next page starts after queryStartId.
 */
public class ParentTopicResponse implements IResponse {
    /**
     * The cursor is a topic id held as text, not a page number. A caller keeps it from the last
     * answer to ask for the page that follows.
     */
    private String queryStartId;
    private List<ParentTopic> rows;

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public List<ParentTopic> getRows() {
        return rows;
    }

    public void setRows(List<ParentTopic> rows) {
        this.rows = rows;
    }
}
