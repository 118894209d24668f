/*
 * Gathers the home screen's content into one object: a list of modules, the teacher's latest
 * posts, the recommended topic list, the newest works and the banner list, each held as its own
 * bean type. It has no logic beyond getters and setters, so a caller fills each part separately,
 * and any part that is not set stays null.
 */
package com.ixleto.common.mvp.model.bean;

import com.ixleto.common.mvp.model.bean.home.HomeBannerListBean;
import com.ixleto.common.mvp.model.bean.home.ModuleListBean;
import com.ixleto.common.mvp.model.bean.home.NewPublishBean;
import com.ixleto.common.mvp.model.bean.home.RecommendTopicListResponseBean;
import com.ixleto.common.mvp.model.bean.home.TeacherNewPublishBean;

import java.util.List;

public class HomeInfoBean extends BaseBean {


    /**
     * 模块列表
     */
    private List<ModuleListBean> moduleListBeans;

    /**
     * 教师最新发布
     */
    private TeacherNewPublishBean teacherNewPublishBean;

    /**
     * 首页活动
     */
    private RecommendTopicListResponseBean topicListResponseBean;

    /**
     * 最新作品列表
     */
    private NewPublishBean publishBean;
    /**
     * 轮播图介绍
     */
    private HomeBannerListBean bannerListBean;

    /**
     * Returns the stored list itself, so changes the caller makes to it also show up in this bean.
     */
    public List<ModuleListBean> getModuleListBeans() {
        return moduleListBeans;
    }

    public void setModuleListBeans(List<ModuleListBean> moduleListBeans) {
        this.moduleListBeans = moduleListBeans;
    }

    public TeacherNewPublishBean getTeacherNewPublishBean() {
        return teacherNewPublishBean;
    }

    public void setTeacherNewPublishBean(TeacherNewPublishBean teacherNewPublishBean) {
        this.teacherNewPublishBean = teacherNewPublishBean;
    }

    public RecommendTopicListResponseBean getTopicListResponseBean() {
        return topicListResponseBean;
    }

    public void setTopicListResponseBean(RecommendTopicListResponseBean topicListResponseBean) {
        this.topicListResponseBean = topicListResponseBean;
    }

    public NewPublishBean getPublishBean() {
        return publishBean;
    }

    public void setPublishBean(NewPublishBean publishBean) {
        this.publishBean = publishBean;
    }

    /**
     * Returns null until setBannerListBean has been called, as with the other parts.
     */
    public HomeBannerListBean getBannerListBean() {
        return bannerListBean;
    }

    public void setBannerListBean(HomeBannerListBean bannerListBean) {
        this.bannerListBean = bannerListBean;
    }
}
