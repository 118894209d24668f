/*
 * Screen contract over BaseLoadDataView: the view hands out its current IsXbStuBean and is given
 * IsXbStuBean results and subject lists.
 */
package com.ixleto.parent.mvp.view.superstudent;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.superstudent.XbSubjectListBean;

import java.util.List;

/**
 * 超级学霸展示页面view
 */
public interface ISuperStuActView extends BaseLoadDataView {
    IsXbStuBean getIsXbStuBean();

    /**
     * 处理是否超级学霸列表
     * @param isXbStuBean
     */
    void processIsXbStuData(IsXbStuBean isXbStuBean);

    /**
     * Receives the subject beans together with the tab titles built for their fragments.
     */
    void processSubjectData(List<XbSubjectListBean> xbSubjectLists, List<String> fragmentTabs);

}
