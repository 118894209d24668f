/*
 * Holds one page of exam papers. The list is returned as stored and is null until set.
 */
package com.ixleto.common.mvp.model.bean.realques;

import java.util.List;

/**
 * 真题试卷列表, 一页
 */
public class RealQuesInfoDataBean {

    private List<RealQuesListBean> dataList;

    public List<RealQuesListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RealQuesListBean> dataList) {
        this.dataList = dataList;
    }
}
