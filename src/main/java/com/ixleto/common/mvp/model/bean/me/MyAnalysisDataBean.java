/*
 * Wraps the list of analysis questions. The getter returns the stored reference, which is null
 * until set.
 */
package com.ixleto.common.mvp.model.bean.me;

import java.util.List;

public class MyAnalysisDataBean {

    private List<MyAnalysisListBean> dataList;

    public List<MyAnalysisListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyAnalysisListBean> dataList) {
        this.dataList = dataList;
    }
}
