/*
 * Load-data view for a refreshable list of MatriculateDetail items, which presenters can fill,
 * clear, toggle for load-more and stop refreshing; onRequestSuccess also says whether the data
 * came from a refresh.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.volunteer.MatriculateDetail;

import java.util.List;

public interface IQualifyingAdmissionView extends BaseLoadDataView {
    void processListData(List<MatriculateDetail> datas);

    void setRecyclerViewLoadmore(boolean canLoadmore);

    void stopRefreshing();

    void clearRecyclerView();

    void onRequestSuccess(List<MatriculateDetail> datas, boolean isRefresh);
}
