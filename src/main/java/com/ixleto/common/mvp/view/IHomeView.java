/*
 * Home screen contract with list paging controls and setters for banners, new publications,
 * recommended topics and teacher publications. It also has callbacks that carry a super-student
 * check, volunteer info and network state.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.home.HomeBannerBean;
import com.ixleto.common.mvp.model.bean.home.NewPublishBean;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicBean;
import com.ixleto.common.mvp.model.bean.home.TeacherNewPublishBean;
import com.ixleto.common.mvp.model.bean.superstudent.IsXbStuBean;
import com.ixleto.common.mvp.model.bean.volunteer.VolunteerInfoBean;

import java.util.List;

public interface IHomeView extends BaseLoadDataView {
    void clearRecyclerView();

    void stopRefreshing();

    void setRecyclerViewLoadmore(boolean getOrLoadmore);

    void setBannerView(List<HomeBannerBean> homeBannerBeanList);

    void setNewPublishView(NewPublishBean newPublishBean);

    void setRecommendListView(List<RecommendTopicBean> recommendTopicBeanList);

    /**
     * The method name's spelling is kept as is; implementers must match it exactly to override it.
     */
    void setTeacherNewPuhblishView(TeacherNewPublishBean teacherNewPublishBean);

    /**
     * Takes no arguments, so the view must obtain any module data itself.
     */
    void processModuleListData();

    void processIsXb(IsXbStuBean isXbStuBean);

    void processVolunteerInfo(VolunteerInfoBean volunteerInfoBean);


    /**
     * Receives the network state as a single boolean.
     */
    void setNetView(boolean netWork);

    /**
     * Delivers recommended topics through a second path, separate from setRecommendListView.
     */
    void processRecommendList(List<RecommendTopicBean> recommendTopicBeanList);
}
