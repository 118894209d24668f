/*
 * Shows a teacher's grading detail for one content item, then the paged reply list beneath it, and
 * posts new comments. readData shows loading and fetches the detail, and only a non-null detail
 * triggers the first list page. pageNum is shared by readDataByType, processData and
 * getActivityAllListParms, and the page size is 10. After a comment is sent, the list is read
 * again from page 1.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.teachercomment.ITeacherCommentModel;
import com.ixleto.common.mvp.model.bean.teachercomment.ParentCommentDataBean;
import com.ixleto.common.mvp.model.bean.teachercomment.TeacherCommentInfoBean;
import com.ixleto.common.mvp.view.ITeacherCommentView;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 *   教师评分详情
 */
public class TeacherCommentPresenter extends BaseNewPresenter<ITeacherCommentModel,ITeacherCommentView> {
    /**
     * Set to true once the detail has loaded.
     */
    private boolean isReadInfo = false;
    /**
     * Load types passed to readDataByType: 2 is the first list load after the detail, 3 is the
     * next page, and 4 reloads from page 1.
     */
    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;//刷新列表，取第一页（发送评论后）

    /**
     * The page number to request next. processData resets it to 1 on an initial load or refresh
     * and adds one after each full page.
     */
    private int pageNum = 1;
    @Inject
    public TeacherCommentPresenter(ITeacherCommentModel mModel, ITeacherCommentView mRootView) {
        super(mModel, mRootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData(){
        mRootView.showLoading();
        readTeacherCommentInfo();
    }

    public void readTeacherCommentInfo() {
        mModel.readTeacherCommentInfo(getTeacherCommentInfoParms(), new IModel.DataCallbackToUi<TeacherCommentInfoBean>() {
            @Override
            public void onSuccess(TeacherCommentInfoBean objects) {
                // A null detail shows an error, and the reply list is not requested.
                if (objects==null){
                    mRootView.showLoadFail("数据错误");
                }else{
                    mRootView.showLoadSuccess();
                    mRootView.processCommentInfoData(objects);
                    isReadInfo = true;
                    readDataByType(POST_TYPE_READTASKLIST);

                }
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.showLoadFail(message);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getTeacherCommentInfoParms() {
        JSONObject json = new JSONObject();
        json.put("appType",RoleUtils.getRoleType());
        json.put("contentId",mRootView.getContentId());
        return new IHttpUtils().getParams(ITeacherCommentModel.detail_grade, json.toJSONString());
    }

    public void readDataByType(final int type) {
        mModel.readTestListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<ParentCommentDataBean>() {
                    @Override
                    public void onSuccess(ParentCommentDataBean objects) {
                        processData(type, objects);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // Any failed list read turns paging off, so a failed load-more does not
                        // keep retrying the same page.
                        mRootView.setRecyclerViewLoadmore(false);
                        mRootView.stopRefreshing();
                        // Only the initial load shows the failure message. A failed load-more or
                        // refresh just stops the spinner and turns paging off.
                        if (type==POST_TYPE_READTASKLIST){
                            mRootView.showNoCommentMsg(message);
                        }
                    }

                    @Override
                    public void onRefreshTokenSuccess() {

                    }
                });
    }

    /**
     * Example: the first load returns 10 items, so pageNum goes 1→2 and load-more is enabled. The
     * next page returns 4 items, so paging turns off and pageNum stays 2.
     */
    private void processData(int type, ParentCommentDataBean objects) {
        mRootView.stopRefreshing();
        if (type==POST_TYPE_READTASKLIST||type==POST_TYPE_READTASKLIST_REFRESH){
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        // An empty page turns paging off. Only an initial load or a refresh shows the no-comment
        // message; an empty load-more just stops.
        if (!JListKit.isEmpty(objects.getDataList())) {
            mRootView.showLoadCommentSuccess();
            mRootView.processTestListData(objects.getDataList());
            //加载更多
            if (objects.getDataList().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            }else{
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        }else{
            mRootView.setRecyclerViewLoadmore(false);
            if (type==POST_TYPE_READTASKLIST||type==POST_TYPE_READTASKLIST_REFRESH){
                mRootView.showNoCommentMsg("还没有人评论，快去评论吧");
            }
        }

    }

    /**
     * 获取列表
     */
    private RequestParams getActivityAllListParms(int type)  {
        JSONObject json = new JSONObject();
        json.put("contentId",mRootView.getContentId());
        JSONObject pageObj = new JSONObject();
        // A refresh always asks for page 1 whatever pageNum holds. The initial load and load-more
        // send the current pageNum.
        if (type==POST_TYPE_READTASKLIST_REFRESH){
            pageObj.put("pageNumber",1);
        }else{
            pageObj.put("pageNumber",pageNum);
        }
        pageObj.put("pageSize", 10);
        json.put("basePageParamDTO",pageObj);
        return  new IHttpUtils().getParams(ITeacherCommentModel.reply_list,json.toJSONString());
    }

    /**
     * 发送评论
     */
    public void sendComment() {
        // Empty input shows a toast and sends nothing.
        if (TextUtils.isEmpty(mRootView.getEditComment())){
            mRootView.showToast("请输入评论内容");
        }else{
            mRootView.showProgressDialog("正在提交...");
            mModel.createComment(getCreatCommentParms(), new IModel.DataCallbackToUi<String>() {
                @Override
                public void onSuccess(String objects) {
                    mRootView.dismissProgressDialog();
                    mRootView.submitSuccess();
                    // After a successful post the list is fetched again as a refresh, so page 1 is
                    // reloaded.
                    readDataByType(POST_TYPE_READTASKLIST_REFRESH);
                }

                @Override
                public void onFail(int code, String message) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast(message);
                }

                @Override
                public void onRefreshTokenSuccess() {

                }
            });
        }

    }
    /**
     * The body holds the role type, the content id under the key "commentId", the entered text and
     * serviceType 1.
     */
    private RequestParams getCreatCommentParms() {
        JSONObject json = new JSONObject();
        json.put("appType",RoleUtils.getRoleType());
        json.put("commentId",mRootView.getContentId());
        json.put("content",mRootView.getEditComment());
        json.put("serviceType",1);
        return  new IHttpUtils().getParams(ITeacherCommentModel.create,json.toJSONString());
    }
}
