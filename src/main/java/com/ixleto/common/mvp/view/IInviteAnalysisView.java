/*
 * Paged list of InvitePersonBean entries. The view also supplies typed text and a question id, and
 * is told when an invite succeeds.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersonBean;

import java.util.List;

public interface IInviteAnalysisView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean getOrLoadmore);
    void processData(List<InvitePersonBean> list);
    void clearRecyclerView();

    String getEditTextContent();

    String getQuestionId();

    void inviteSuccess();
}
