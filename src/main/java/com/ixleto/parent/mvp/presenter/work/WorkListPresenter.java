/*
 * Loads the parent's work list in pages of 10 for the default child and the subject the view
 * reports. readData stops at a no-data screen when the account has no bound child. Otherwise it
 * fetches the class's subject list once, gives the view the subjects and their names, and only
 * then requests the first page. readDataByType posts the JSON query built by
 * getActivityAllListParms and passes the result to processData, which renders it and moves
 * pageNum; both methods use that field. readDataBySubject reloads from page 1 behind a progress
 * dialog that either callback dismisses.
 */
package com.ixleto.parent.mvp.presenter.work;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.DataProvider;
import com.ixleto.common.mvp.model.JsonUtils;
import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.data.WorkListDataBean;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.parent.mvp.model.api.work.IWorkListModel;
import com.ixleto.parent.mvp.view.work.IWorkListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class WorkListPresenter extends BaseNewPresenter<IWorkListModel, IWorkListView> {

    @Inject
    public WorkListPresenter(IWorkListModel model, IWorkListView rootView) {
        super(model, rootView);
    }



    /**
     * Request modes for readDataByType. First load and refresh both ask for page 1 and clear the
     * list; any other value is treated as load-more.
     */
    public static final int POST_TYPE_READTASKLIST = 2;

    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;

    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    //不使用eventbus
    @Override
    public boolean useEventBus() {
        return false;
    }



    /**
     * Cached subjects. While this list is non-empty, readData skips the subject request and goes
     * straight to the first page.
     */
    private List<SubjectListBean> subList;

    public void readData() {
        mRootView.showLoading();
        // With no account info or no child entries, no request is sent at all.
        if (AccountInfoUtil.getAccountInfoBean(mRootView.getContext()) == null
                || JListKit.isEmpty(AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getChildDTOs())) {
            mRootView.showNoData("您还没有绑定孩子");
        }else {
            if (JListKit.isEmpty(subList)) {
                readSubjectList();
            }else {
                readDataByType(POST_TYPE_READTASKLIST);
            }
        }
    }

    private void readSubjectList() {
        mModel.readSubjectListData(getSubjectParms(), new IModel.DataCallbackToUi<List<SubjectListBean>>() {
            @Override
            public void onSuccess(List<SubjectListBean> object) {
                processSubjectListData(object);
            }

            @Override
            public void onFail(int err, String errMsg) {
                // A failed subject request is not reported. The current subList, which readData
                // has just judged empty, goes through the same path, so the work list is still
                // requested.
                processSubjectListData(subList);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    private RequestParams getSubjectParms() {
        // The parent's class id is appended as a path segment; the request carries no other
        // parameters.
        String url = IWorkListModel.find_by_class_id + "/" + AccountInfoUtil.getParentClassId(mRootView.getContext());
        RequestParams params = new RequestParams(url);
        return params;
    }

    private void processSubjectListData(List<SubjectListBean> object) {
        // The names list follows subList's order, so the same index points to the same subject in
        // both lists.
        subList = DataProvider.getSubjectList(object);
        List<String> list = new ArrayList<>();
        for (SubjectListBean subData:subList){
            list.add(subData.getSubjectName());
        }
        mRootView.processSubjectList(subList, list);
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataBySubject() {
        mRootView.showProgressDialog("正在读取数据...");
        // pageNum is reset here as well, even though a first-load request asks for page 1 whatever
        // pageNum holds; processData resets it again on success.
        pageNum = 1;
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataByType(int type){
        mModel.readTaskTopListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<WorkListDataBean>() {
            @Override
            public void onSuccess(WorkListDataBean object) {
                mRootView.dismissProgressDialog();
                processData(type, object);
            }

            @Override
            public void onFail(int err, String errMsg) {
                mRootView.dismissProgressDialog();
                mRootView.setRecyclerViewLoadmore(false);
                mRootView.stopRefreshing();
                if (type == POST_TYPE_READTASKLIST){
                    mRootView.showLoadFail(errMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * Page number sent only by load-more requests. It goes back to 1 when a first load or refresh
     * returns and goes up by one after each full page. Example: a refresh returns 10 items, so
     * pageNum becomes 2 and the next load-more asks for page 2.
     */
    private int pageNum = 1;
    private void processData(int type, WorkListDataBean data) {
        mRootView.stopRefreshing();
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(data.getDataList())) {
            mRootView.showLoadSuccess();
            mRootView.processWorkListData(data.getDataList());

            // Fewer than 10 items marks the last page; this 10 must match the page size in
            // getActivityAllListParms.
            if (data.getDataList().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more page keeps the rows already shown; the no-data text is only for a
            // first load or refresh.
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH){
                mRootView.showNoData("没有发布作业");
            }
        }
    }



    private RequestParams getActivityAllListParms(int type){
        // Queries both top and non-top entries, with single-item source and type lists fixed at 1
        // and 2.
        JSONObject json = new JSONObject();
        json.put("isContainNotTop", true);
        json.put("isContainTop", true);

        JSONArray resArray = new JSONArray();
        resArray.add(1);
        json.put("sourceList", resArray);

        JSONArray typeArray = new JSONArray();
        typeArray.add(2);
        json.put("typeList", typeArray);

        json.put("subjectId", mRootView.getSubjectId());
        // The user id comes from the account's default child; readData reaches this only after
        // confirming that at least one child is bound.
        json.put("userId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
        // First load and refresh always ask for page 1. The page size of 10 must match the size check in
        // processData.
        if (type == POST_TYPE_READTASKLIST_REFRESH || type == POST_TYPE_READTASKLIST) {
            json.put("pageableDto", JsonUtils.getPageJsonObject(1, 10));
        }else {
            // Load-more sends pageNum, which processData has already moved past the last full
            // page.
            json.put("pageableDto", JsonUtils.getPageJsonObject(pageNum, 10));
        }
        IHttpUtils utils = new IHttpUtils();
        return utils.getParams(IWorkListModel.query_user_activity_page, json.toString());
    }
}
