/*
 * Wraps the question list. The getter returns the stored reference, which is null until set.
 */
package com.ixleto.common.mvp.model.bean.realques;

import java.util.List;

public class RQInfoDataBean {

    private List<RQListBean> dataList;

    public List<RQListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RQListBean> dataList) {
        this.dataList = dataList;
    }
}
