/*
 * Paged list view for PayRecordListBean items with load-more toggling, refresh stop, data delivery
 * and clearing.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;

import java.util.List;

public interface IPayRecordListView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean loadmore);
    void stopRefreshing();
    void processTestListData(List<PayRecordListBean> payRecordListBeen);
    void clearRecyclerView();
}
