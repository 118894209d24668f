/*
 * Loads the question list for an exam, optionally narrowed by subject and exam course, ten items
 * per page, and drives the view's refresh and load-more states. readData starts a first load, and
 * readDataByType is also called with the refresh or load-more constants. pageNum is the only state
 * kept between calls. processData advances it after each full page and resets it on a first load
 * or refresh, and getActivityAllListParms reads it to choose the next page.
 */
package com.ixleto.common.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.DataProvider;
import com.ixleto.common.mvp.model.JsonUtils;
import com.ixleto.common.mvp.model.api.realques.IRealQuesInfoModel;
import com.ixleto.common.mvp.model.bean.realques.RQInfoDataBean;
import com.ixleto.common.mvp.view.IRealQuesInfoView;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class RealQuesInfoPresenter extends BaseNewPresenter<IRealQuesInfoModel, IRealQuesInfoView> {
    /**
     * Any type other than first load and refresh, including load more, appends to the list without
     * clearing it.
     */
    public static final int POST_TYPE_READTASKLIST = 2;//第一次加载列表
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;//加载更多
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;//刷新
    /**
     * Next page to request for load more; starts at 1.
     */
    private int pageNum = 1;

    @Inject
    public RealQuesInfoPresenter(IRealQuesInfoModel model, IRealQuesInfoView rootView) {
        super(model, rootView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void readData() {
        mRootView.showLoading();
        readDataByType(POST_TYPE_READTASKLIST);
    }

    public void readDataByType(int type) {
        mModel.readRealQuesListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<RQInfoDataBean>() {
            @Override
            public void onSuccess(RQInfoDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int code, String message) {
                mRootView.setRecyclerViewLoadmore(false);
                mRootView.stopRefreshing();
                // The fail screen appears only on the first load. Refresh and load-more failures
                // just stop the spinner and turn off load more.
                if (type == POST_TYPE_READTASKLIST)
                    mRootView.showLoadFail(message);
            }

            @Override
            public void onRefreshTokenSuccess() {
            }
        });
    }

    private void processData(int type, RQInfoDataBean objects) {
        mRootView.stopRefreshing();
        // Example: a first load returns 10 items, so pageNum becomes 2 and load more is enabled.
        // Load more then asks for page 2; if that returns 4 items, pageNum stays 2 and load more
        // turns off. A refresh resets pageNum to 1 here before counting its own page.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
            pageNum = 1;
            mRootView.clearRecyclerView();
        }
        if (!JListKit.isEmpty(objects.getDataList())) {
            mRootView.showLoadSuccess();
            mRootView.processTestListData(DataProvider.getRQListBeans(objects));
            // A page shorter than 10 is taken as the last. A page of exactly 10 enables load more,
            // and if the next page comes back empty, the else branch below turns it off.
            if(objects.getDataList().size()<10){
                mRootView.setRecyclerViewLoadmore(false);
            }else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more result leaves the shown items in place and only disables load
            // more.
            if (type == POST_TYPE_READTASKLIST||type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }
        }

    }

    private RequestParams getActivityAllListParms(int type) {
        JSONObject json = new JSONObject();
        json.put("examId", mRootView.getExamId());
        if(!TextUtils.isEmpty(mRootView.getSubjectId()))
            json.put("resourceId", mRootView.getSubjectId());
        if(!TextUtils.isEmpty(mRootView.getExamCourseId()))
            json.put("examCourseId", mRootView.getExamCourseId());
        // Refresh always asks for page 1 whatever pageNum holds, because processData resets
        // pageNum only after the response arrives.
        if (type == POST_TYPE_READTASKLIST_REFRESH){
            json.put("pageableDto", JsonUtils.getPageJsonObject(1, 10));
        }else{
            json.put("pageableDto", JsonUtils.getPageJsonObject(pageNum, 10));
        }
        return new IHttpUtils().getParams(mModel.search_questions_by_paper_resourceid, json.toJSONString());
    }
}
