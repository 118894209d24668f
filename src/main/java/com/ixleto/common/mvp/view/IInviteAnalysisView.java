package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersonBean;

import java.util.List;

/**
 * The presenter reads the invite text and question id from this view.
 */
public interface IInviteAnalysisView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean getOrLoadmore);
    /**
     * Receives InvitePersonBean entries despite the parameter name.
     */
    void processData(List<InvitePersonBean> teacherBeanList);
    void clearRecyclerView();

    String getEditTextContent();

    String getQuestionId();

    void inviteSuccess();
}
