/*
 * Paged list view for MyCollectListBean items: the caller toggles load-more, clears the list,
 * passes in data and stops the refresh indicator.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.me.MyCollectListBean;

import java.util.List;

public interface IMyCollectionView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean getOrLoadmore);
    void processListData(List<MyCollectListBean> listBeanList);
    void clearRecyclerView();
    void stopRefreshing();
}
