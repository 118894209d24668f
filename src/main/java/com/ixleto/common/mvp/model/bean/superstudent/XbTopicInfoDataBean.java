/*
 * Wraps the list of topic posts. The getter returns the stored reference, which is null until set.
 */
package com.ixleto.common.mvp.model.bean.superstudent;

import java.util.List;

public class XbTopicInfoDataBean {

    private List<XbTopicListBean> dataList;

    public List<XbTopicListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<XbTopicListBean> dataList) {
        this.dataList = dataList;
    }
}
