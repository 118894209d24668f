/*
 * Load-data view for a refreshable list of FamousUniversities items, which presenters can fill,
 * clear, toggle for load-more and stop refreshing.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.volunteer.FamousUniversities;
import com.ixleto.common.mvp.model.bean.volunteer.Provinces;

import java.util.List;

public interface ISchoolAdmissionView extends BaseLoadDataView {


    void processListData(List<FamousUniversities> datas);

    void setRecyclerViewLoadmore(boolean canLoadmore);

    void stopRefreshing();

    void clearRecyclerView();

    /**
     * Unlike processListData, this callback carries Provinces items rather than
     * FamousUniversities, together with whether the request was a refresh.
     */
    void onRequestSuccess(List<Provinces> datas, boolean isRefresh);

}
