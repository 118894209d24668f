/*
 * Paged list view that accepts both AnalysisBean lists and MyAnalysisListBean lists, with
 * load-more toggling, clearing and refresh stop.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.AnalysisBean;
import com.ixleto.common.mvp.model.bean.me.MyAnalysisListBean;

import java.util.List;

public interface IMyAnalysisView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean getOrLoadmore);

    /**
     * The boolean has no name in the signature; its meaning is fixed by the caller.
     */
    void onRequestSuccess(List<AnalysisBean> analysisBeanList, boolean b);

    void processListData(List<MyAnalysisListBean> listBeen);

    void clearRecyclerView();

    void stopRefreshing();
}
