/*
 * Loads a paged list of tests and feeds it to the view, covering first load, pull-to-refresh and
 * load-more. readData or readDataByType chooses a post type; getActivityAllListParms turns that
 * type and the shared pageNum counter into a JSON request; processData applies the reply. pageNum
 * returns to 1 on first load or refresh and advances only when a full page of 10 arrives, so the
 * next load-more asks for the following page.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.superstudent.IHistoryTestModel;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestInfoDataBean;
import com.ixleto.common.mvp.view.IHistoryTestView;
import com.ixleto.common.utils.AccountInfoUtil;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;
import com.ixleto.common.utils.RoleUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class HistoryTestPresenter extends BaseNewPresenter<IHistoryTestModel, IHistoryTestView> {
    public static final int POST_TYPE_READTASKLIST = 2;//list任务刷新
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;//list任务加载更多
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;//list任务下拉刷新
    /**
     * Page to request on load-more; shared by all three post types and changed only in
     * processData.
     */
    private int pageNum = 1;
    @Inject
    public HistoryTestPresenter(IHistoryTestModel model, IHistoryTestView rootView) {
        super(model, rootView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * The full-screen loading state is shown only here; refresh and load-more call readDataByType
     * directly.
     */
    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataByType(final int type) {
        mModel.readTestListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<XbTestInfoDataBean>() {

            @Override
            public void onRefreshTokenSuccess() {

            }

            @Override
            public void onSuccess(XbTestInfoDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // Any failure stops refreshing and disables load-more, but only a first load
                // switches to the error screen, so a failed refresh or load-more keeps the rows
                // already shown.
                mRootView.stopRefreshing();
                mRootView.setRecyclerViewLoadmore(false);
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(errorMsg);
                }
            }
        });
    }

    private void processData(int type, XbTestInfoDataBean objects) {
        mRootView.stopRefreshing();
        // First load and refresh drop the old rows and restart the count; load-more appends to the
        // existing rows.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        //返回数据不为空
        if (!JListKit.isEmpty(objects.getDataList())) {
            mRootView.showLoadSuccess();
            mRootView.processTestListData(objects.getDataList());
            // A page shorter than 10 means no more data, so load-more is switched off and pageNum
            // stays. Example: pageNum 1 and a reply of 10 rows gives pageNum 2 with load-more on;
            // a following reply of 4 rows is appended, load-more goes off and pageNum stays 2.
            if (objects.getDataList().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more page only stops load-more; the no-data view appears only when the
            // list was just cleared.
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }
        }
    }

    /**
     * TODO 获取任务列表
     *
     * @return
     */
    private RequestParams getActivityAllListParms(int postType) {
        JSONObject json = new JSONObject();
        json.put("appType", RoleUtils.getRoleType());
        json.put("moduleId", 8);
        // If any account lookup throws, the exception is swallowed and the request goes out
        // without the fields not yet put.
        try {
            json.put("areaId", AccountInfoUtil.getSchoolId(mRootView.getContext()));
            // Students send their own id and class; any other role sends the default kid's id and
            // the parent class id.
            if (RoleUtils.getRoleType() == RoleUtils.STUDENT) {
                json.put("studentId", AccountInfoUtil.getAccountInfoBean(mRootView.getContext()).getUserSimpleDTO().getId());
                json.put("classId", AccountInfoUtil.getClassId(mRootView.getContext()));
            } else {
                json.put("studentId", AccountInfoUtil.getDefaultKidUid(mRootView.getContext()).getUserSimpleDTO().getId());
                json.put("classId", AccountInfoUtil.getParentClassId(mRootView.getContext()));
            }
        } catch (Exception e) {
        }
        // Refresh always asks for page 1, even before processData has reset pageNum; other types
        // send the current pageNum.
        if (postType == POST_TYPE_READTASKLIST_REFRESH) {
            json.put("pageNumber", 1);
        } else {
            json.put("pageNumber", pageNum);
        }
        // Must match the 10 that processData uses to detect the last page.
        json.put("pageSize", 10);
        IHttpUtils iHttpUtils = new IHttpUtils();
        return iHttpUtils.getParams(IHistoryTestModel.list_xbs_exam, json.toJSONString());
    }
}
