package com.telrolor.student.exam_fucking.entity;

import java.util.List;

/**
 * One page of an exam's comments (rows, with the cursor of the next page), or the answer to a
 * posted comment (msg).
 */
public class FuckingCommentResponse {
    private String msg;
    private String queryStartId;
    private List<FuckingComment> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getQueryStartId() {
        return queryStartId;
    }

    public void setQueryStartId(String queryStartId) {
        this.queryStartId = queryStartId;
    }

    public List<FuckingComment> getRows() {
        return rows;
    }

    public void setRows(List<FuckingComment> rows) {
        this.rows = rows;
    }
}
