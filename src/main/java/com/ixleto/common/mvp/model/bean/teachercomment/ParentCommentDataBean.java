/*
 * Holds a list of reply entries, each a ParentCommentListBean, behind a plain getter and setter
 * pair.
 */
package com.ixleto.common.mvp.model.bean.teachercomment;

import java.util.List;

public class ParentCommentDataBean {

    private List<ParentCommentListBean> dataList;

    public List<ParentCommentListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ParentCommentListBean> dataList) {
        this.dataList = dataList;
    }
}
