/*
 * Runs a paged search by name over users of the current school and sends an invitation to a chosen
 * person. search() checks the search text, resets paging and asks for the first page. Results go
 * through processInviteListData back to the view. pageNum is state shared between the request
 * builder and the result handler, so the page a request asks for depends on earlier results.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.JsonUtils;
import com.ixleto.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersionDataBean;
import com.ixleto.common.mvp.model.bean.analysis.InvitePersonBean;
import com.ixleto.common.mvp.view.IInviteAnalysisView;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class InviteAnalysisPresenter extends BaseNewPresenter<IInviteAnalysisModel, IInviteAnalysisView> {
    /**
     * Sent with every list request, and also compared against each returned page to decide whether
     * more pages may exist.
     */
    private int pageSize = 20;
    /**
     * A 1-based page number used for non-refresh requests. search() resets it to 1, and so does
     * processing a refresh result.
     */
    private int pageNum = 1;
    @Inject
    public InviteAnalysisPresenter(IInviteAnalysisModel iModel, IInviteAnalysisView rootView) {
        super(iModel, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * type chooses how results and failures are shown: POST_TYPE_READTASKLIST for a first load,
     * LOADMORE for the next page, and REFRESH for reloading from page 1.
     */
    public void readInviteList(final int type){
        mModel.readMemberList(getReadlistParms(type), new IModel.DataCallbackToUi<InvitePersionDataBean>() {
            @Override
            public void onSuccess(InvitePersionDataBean objects) {
                mRootView.dismissProgressDialog();
                processInviteListData(objects,type);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.dismissProgressDialog();
                // A failed first load replaces the screen with a failure state. Failed refreshes
                // and load-mores only show a toast, so the rows already listed stay visible; other
                // type values show nothing.
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(message);
                } else if (type == POST_TYPE_READTASKLIST_LOADMORE||type == POST_TYPE_READTASKLIST_REFRESH){
                    mRootView.showToast(message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }

        });
    }

    private void processInviteListData(InvitePersionDataBean objects,int type){
        // The list is cleared only once a refresh response has arrived, so on failure the old rows
        // are kept.
        if(type == POST_TYPE_READTASKLIST_REFRESH){
            pageNum=1;
            mRootView.clearRecyclerView();
        }
        if(objects!=null && !JListKit.isEmpty(objects.getDataList())){
            mRootView.showLoadSuccess();
            // With pageSize 20, a page of 20 rows moves pageNum from 1 to 2 and enables load-more.
            // A page of 7 leaves pageNum unchanged and disables load-more, since a short page
            // marks the end.
            if(objects.getDataList().size()<pageSize){
                mRootView.setRecyclerViewLoadmore(false);
            }else{
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
            mRootView.processData(objects.getDataList());
        }else {
            mRootView.setRecyclerViewLoadmore(false);
            // A null or empty result on load-more only stops further loading and keeps the listed
            // rows. First loads and refreshes show the no-data state instead.
            if(type == POST_TYPE_READTASKLIST||type == POST_TYPE_READTASKLIST_REFRESH){
                mRootView.showNoData("没有查询到您要查找的人");
            }

        }
    }

    private RequestParams getReadlistParms(int type) {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("areaId", AccountInfoUtil.getSchoolId(mRootView.getContext()));
        jsonObject.put("name", mRootView.getEditTextContent());
        jsonObject.put("userStatus", 1);
        // A refresh always asks for page 1 whatever pageNum holds, because pageNum is only reset
        // when the refresh result is processed.
        if(type == POST_TYPE_READTASKLIST_REFRESH){
            jsonObject.put("pageableDto", JsonUtils.getPageJsonObject(1,pageSize));
        }else{
            jsonObject.put("pageableDto", JsonUtils.getPageJsonObject(pageNum,pageSize));
        }

        return new IHttpUtils().getParams(IInviteAnalysisModel.page_school_user, jsonObject.toString());
    }

    public void search() {
        if(TextUtils.isEmpty(mRootView.getEditTextContent())){
            mRootView.showToast("请输入查询内容");
        }else{
            mRootView.showProgressDialog("正在搜索...");
            pageNum = 1;
            mRootView.clearRecyclerView();
            readInviteList(POST_TYPE_READTASKLIST);
        }
    }

    public void invite(final InvitePersonBean bean){
        mRootView.showProgressDialog("正在发送邀请...");
        mModel.invite(getInviteParms(bean), new IModel.DataCallbackToUi<Boolean>() {
            @Override
            public void onSuccess(Boolean objects) {
                mRootView.dismissProgressDialog();
                mRootView.showToast("邀请成功");
                mRootView.inviteSuccess();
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

    private RequestParams getInviteParms(InvitePersonBean bean) {
        RequestParams params = new RequestParams(IInviteAnalysisModel.push_analysis_activity_actors);
        // The question id comes from the view and the invitee id from the chosen bean, both sent
        // as query parameters.
        params.addQueryStringParameter("questionId", mRootView.getQuestionId());
        params.addQueryStringParameter("inviteeId", bean.getId());
        return params;
    }

    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;
}
