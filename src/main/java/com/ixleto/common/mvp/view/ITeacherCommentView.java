/*
 * Comment screen contract with a TeacherCommentInfoBean header and a paged ParentCommentListBean
 * list. It has inputs for comment text and a content id, and callbacks for submit and load
 * results.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.model.bean.teachercomment.ParentCommentListBean;
import com.ixleto.common.mvp.model.bean.teachercomment.TeacherCommentInfoBean;

import java.util.List;

public interface ITeacherCommentView extends BaseLoadDataView {
    void setRecyclerViewLoadmore(boolean getOrLoadmore);

    void processCommentInfoData(TeacherCommentInfoBean teacherCommentInfoBean);

    void processTestListData(List<ParentCommentListBean> listBeen);

    void clearRecyclerView();

    void stopRefreshing();

    /**
     * Supplies the typed comment text; together with getContentId it provides the input for a
     * submit.
     */
    String getEditComment();

    String getContentId();

    void submitSuccess();

    void showLoadCommentSuccess();

    /**
     * Carries a message string for the case with no comments, kept apart from the
     * showLoadCommentSuccess path.
     */
    void showNoCommentMsg(String msg);
}
