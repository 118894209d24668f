/*
 * Serializable wrapper for a list of RecommendTopicBean items. getDataList returns the stored list
 * itself and returns null until setDataList is called.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;
import java.util.List;

public class RecommendTopicListResponseBean implements Serializable {

    private List<RecommendTopicBean> dataList;

    public List<RecommendTopicBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RecommendTopicBean> dataList) {
        this.dataList = dataList;
    }
}
