/*
 * Contract for a paged work list filtered by the subject id the view supplies; it receives
 * WorkListBean pages and subject lists with tab titles.
 */
package com.ixleto.parent.mvp.view.work;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.WorkListBean;

import java.util.List;

public interface IWorkListView extends BaseLoadDataView{
    /**
     * Read when a request is built, so it must return the subject currently shown.
     */
    String getSubjectId();

    void setRecyclerViewLoadmore(boolean loadmore);
    void clearRecyclerView();
    void stopRefreshing();
    void processWorkListData(List<WorkListBean> data);

    void processSubjectList(List<SubjectListBean> subjectListBean, List<String> fragmentTabs);

}
