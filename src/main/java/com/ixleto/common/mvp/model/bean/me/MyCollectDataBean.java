/*
 * Wraps the list of collected questions. The getter returns the stored list, which is null until
 * set.
 */
package com.ixleto.common.mvp.model.bean.me;

import java.util.List;

public class MyCollectDataBean {

    private List<MyCollectListBean> dataList;

    public List<MyCollectListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyCollectListBean> dataList) {
        this.dataList = dataList;
    }
}
