/*
 * Wraps a list of WorkListBean items. The getter returns the stored list itself, not a copy, and
 * returns null until setDataList is called.
 */
package com.ixleto.common.mvp.model.bean.data;

import com.ixleto.common.mvp.model.bean.WorkListBean;

import java.util.List;

public class WorkListDataBean {

    private List<WorkListBean> dataList;

    public List<WorkListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<WorkListBean> dataList) {
        this.dataList = dataList;
    }
}
