/*
 * Contract for a paged topic list over BaseLoadDataView. The view supplies the IsXbStuBean and
 * XbSubjectListBean it is showing and receives each page of XbTopicListBean items. Callers drive
 * paging through clearRecyclerView, stopRefreshing and setRecyclerViewLoadmore, and get praise,
 * share and processJubao results back through callbacks.
 */
package com.ixleto.parent.mvp.view.superstudent;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicListBean;

import java.util.List;

/**
 * 超级学霸fragment界面view
 */
public interface ISuperStuFragmentView extends BaseLoadDataView {
    /**
     * 处理超级学霸list数据
     * @param xbTopicLists
     */
    void processListData(List<XbTopicListBean> xbTopicLists);
    /**
     * Turns the list's load-more on or off; used with clearRecyclerView and stopRefreshing while
     * paging.
     */
    void setRecyclerViewLoadmore(boolean loadmore);
    void clearRecyclerView();
    IsXbStuBean getIsXbStuBean();
    XbSubjectListBean getXbSubjectListBean();

    void stopRefreshing();
    /**
     * Called with the XbTopicListBean whose praise succeeded, so the view can update that item.
     */
    void praiseSuccess(XbTopicListBean bean);
    void shareSuccess(XbTopicListBean bean);
    void processJubao(String json);
}
