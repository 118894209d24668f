/*
 * Wraps the marking questions under the field name questions, not dataList as the other list
 * wrappers use.
 */
package com.ixleto.common.mvp.model.bean.practice;

import java.util.List;

public class PracticeMarkDataBean {

    private List<PracticeMarkListBean> questions;

    public List<PracticeMarkListBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<PracticeMarkListBean> questions) {
        this.questions = questions;
    }
}
