/*
 * Load-data view that receives a list of Majors items and is told whether more can be loaded.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.volunteer.Majors;

import java.util.List;

public interface IMajorAdmitionFragmentView extends BaseLoadDataView {

    void processListData(List<Majors> datas);

    void setRecyclerViewLoadmore(boolean canLoadmore);
}
