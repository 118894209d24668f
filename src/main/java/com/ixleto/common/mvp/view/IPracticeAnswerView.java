/*
 * Answer view that supplies its WorkListBean and receives a list of PracticeMarkListBean entries.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.WorkListBean;
import com.ixleto.common.mvp.model.bean.practice.PracticeMarkListBean;

import java.util.List;

public interface IPracticeAnswerView extends BaseLoadDataView {
    void processTestListData(List<PracticeMarkListBean> listBeen);

    WorkListBean getWorkListBean();
}
