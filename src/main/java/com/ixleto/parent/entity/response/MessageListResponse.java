/*
 * Holds one page of grade comments as rows. MessageListCallback adds these rows to
 * GradeCommentListActivity's list.
 */
package com.ixleto.parent.entity.response;

import com.ixleto.parent.entity.BaseResponse;
import java.util.List;

/**
 * A page of grade comments.
 */
public class MessageListResponse extends BaseResponse {
    private List<MessageList> rows;

    public List<MessageList> getRows() {
        return rows;
    }

    public void setRows(List<MessageList> rows) {
        this.rows = rows;
    }
}
