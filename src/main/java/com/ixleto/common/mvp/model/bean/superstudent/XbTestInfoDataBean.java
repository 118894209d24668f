/*
 * Wraps the list of exams. The getter returns the stored reference, which is null until set.
 */
package com.ixleto.common.mvp.model.bean.superstudent;

import java.util.List;

public class XbTestInfoDataBean {

    private List<XbTestListBean> dataList;

    public List<XbTestListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<XbTestListBean> dataList) {
        this.dataList = dataList;
    }
}
