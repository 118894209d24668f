/*
 * Wraps a list of PracticeResQuesListBean questions; the list stays null until set, since nothing
 * initializes it.
 */
package com.ixleto.common.mvp.model.bean.work;

import java.util.List;

public class PracticeInfoBean {

    private List<PracticeResQuesListBean> questions;

    public List<PracticeResQuesListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PracticeResQuesListBean> questions) {
        this.questions = questions;
    }
}
