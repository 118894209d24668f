/*
 * Each instance links to at most one child through subPointInfo, so the points form a single
 * chain. A reader walks the chain by following getSubPointInfo until it returns null.
 */
package com.ixleto.common.mvp.model.bean.error;

/**
 * 知识点, subPointInfo 为下一级知识点
 */
public class PointDtoListBean {

    private String pointName;
    private PointDtoListBean subPointInfo;

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public PointDtoListBean getSubPointInfo() {
        return subPointInfo;
    }

    public void setSubPointInfo(PointDtoListBean subPointInfo) {
        this.subPointInfo = subPointInfo;
    }
}
