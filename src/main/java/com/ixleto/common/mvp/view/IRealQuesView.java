/*
 * Paged list view for RealQuesListBean items that exposes an int type alongside load-more, clear
 * and refresh-stop controls.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.realques.RealQuesListBean;

import java.util.List;

public interface IRealQuesView extends BaseLoadDataView {
    void clearRecyclerView();

    int getType();
    void stopRefreshing();
    void setRecyclerViewLoadmore(boolean getOrLoadmore);
    void processTestListData(List<RealQuesListBean> listBeen);
}
