/*
 * Paged list view for RQListBean items. It also supplies exam course, exam and subject ids and an
 * int type for the caller to read.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.realques.RQListBean;

import java.util.List;

public interface IRealQuesInfoView extends BaseLoadDataView {
    void clearRecyclerView();

    String getExamCourseId();

    String getExamId();

    String getSubjectId();

    void stopRefreshing();

    void setRecyclerViewLoadmore(boolean b);

    void processTestListData(List<RQListBean> list);

    int getType();
}
