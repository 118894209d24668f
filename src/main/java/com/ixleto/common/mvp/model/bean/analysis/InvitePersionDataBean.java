/*
 * Wraps one page of invitees in dataList. The list is null until set, so check it before
 * iterating.
 */
package com.ixleto.common.mvp.model.bean.analysis;

import java.util.List;

/**
 * 可邀请解析的人员, 一页
 */
public class InvitePersionDataBean {

    private List<InvitePersonBean> dataList;

    public List<InvitePersonBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<InvitePersonBean> dataList) {
        this.dataList = dataList;
    }
}
