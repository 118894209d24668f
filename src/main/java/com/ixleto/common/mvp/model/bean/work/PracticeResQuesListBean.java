/*
 * Pairs a list of PracticeResourceListBean resources with a list of PracticeQuesListBean
 * questions; each setter stores the given list reference and each getter returns it unchanged, so
 * the caller and this object share one list.
 */
package com.ixleto.common.mvp.model.bean.work;

import com.ixleto.common.mvp.model.bean.BaseBean;

import java.util.List;

/**
 *
 * 父问题
 */

public class PracticeResQuesListBean extends BaseBean {
    private List<PracticeResourceListBean> resources;
    private List<PracticeQuesListBean> questions;
    private  int  id;

    public List<PracticeQuesListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PracticeQuesListBean> questions) {
        this.questions = questions;
    }

    public List<PracticeResourceListBean> getResources() {
        return resources;
    }

    public void setResources(List<PracticeResourceListBean> resources) {
        this.resources = resources;
    }
}
