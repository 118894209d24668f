/*
 * Paged list view for test history: the caller toggles load-more, stops the refresh indicator,
 * clears the list and passes in XbTestListBean pages.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestListBean;

import java.util.List;

public interface IHistoryTestView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean b);
    void stopRefreshing();
    void processTestListData(List<XbTestListBean> historyTestBeen);
    void clearRecyclerView();
}
