/*
 * Reply list response: BaseResponseParams plus a rows list of ReplyList entries, null until set.
 */
package com.ixleto.parent.entity.response;

import com.zenmevan.base.BaseResponseParams;

import java.util.List;

/**
 * Description：我的作业批改回复列表
 */
public class ReplyListResponse extends BaseResponseParams {
    private List<ReplyList> rows;

    public List<ReplyList> getRows() {
        return rows;
    }

    public void setRows(List<ReplyList> rows) {
        this.rows = rows;
    }
}
