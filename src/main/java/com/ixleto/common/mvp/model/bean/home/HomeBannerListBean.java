/*
 * Serializable wrapper around a list of banners. The getter returns the stored list, not a copy,
 * and returns null until the list is set.
 */
package com.ixleto.common.mvp.model.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeBannerListBean implements Serializable {

    private List<HomeBannerBean> dataList;

    public List<HomeBannerBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeBannerBean> dataList) {
        this.dataList = dataList;
    }
}
