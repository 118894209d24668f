/*
 * Drives a paged collection list screen: readData shows loading and makes the first request, and
 * readDataByType also serves refresh and load-more. Each request carries a page descriptor of 10
 * items built from pageNum. processData applies the result to the view, restarting the count on
 * first load or refresh and moving to the next page only when a full page arrives. pageNum is the
 * state shared between the request builder and the result handler, so a load-more asks for
 * whatever page the last success left.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.JsonUtils;
import com.ixleto.common.mvp.model.api.me.contact.IMyCollectionModel;
import com.ixleto.common.mvp.model.bean.me.MyCollectDataBean;
import com.ixleto.common.mvp.view.IMyCollectionView;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MyCollectionPresenter extends BaseNewPresenter<IMyCollectionModel, IMyCollectionView> {

    /**
     * Next page for first load and load-more; it starts at 1 and changes only in processData.
     */
    private int pageNum = 1;

    @Inject
    public MyCollectionPresenter(IMyCollectionModel model, IMyCollectionView rootView) {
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

    public static final int POST_TYPE_READTASKLIST = 2;
    public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
    public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

    public void readDataByType(int type) {
        mModel.readTestListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<MyCollectDataBean>() {
            @Override
            public void onSuccess(MyCollectDataBean objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int code, String message) {
                // A failure ends refreshing and load-more, and only the first load shows the
                // failure screen, so a failed refresh or load-more keeps the rows already shown.
                mRootView.setRecyclerViewLoadmore(false);
                mRootView.stopRefreshing();
                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }


    private RequestParams getActivityAllListParms(int type) {

        JSONObject jsonObject = new JSONObject();

        // Refresh always asks for page 1 whatever pageNum holds, while first load and load-more
        // use the stored page.
        if (type == POST_TYPE_READTASKLIST_REFRESH) {
            jsonObject.put("pageableDto", JsonUtils.getPageJsonObject(1, 10));
        } else {
            jsonObject.put("pageableDto", JsonUtils.getPageJsonObject(pageNum, 10));
        }


        return new IHttpUtils().getParams(mModel.search_my_collect_list,
                jsonObject.toJSONString());
    }


    private void processData(int type, MyCollectDataBean objects) {

        mRootView.stopRefreshing();

        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {

            // Resetting before counting keeps the page in step with a refresh: refresh gets page
            // 1, and a full page of 10 then moves pageNum to 2.
            pageNum = 1;

            mRootView.clearRecyclerView();
        }

        if (!JListKit.isEmpty(objects.getDataList())) {
            mRootView.showLoadSuccess();

            mRootView.processListData(objects.getDataList());

            // A short page ends the list: with pageNum 2 and 10 rows back, pageNum becomes 3 and
            // load-more stays on; with 7 rows back pageNum stays 2 and load-more turns off.
            if (objects.getDataList().size() < 10) {
                mRootView.setRecyclerViewLoadmore(false);
            } else {
                pageNum++;
                mRootView.setRecyclerViewLoadmore(true);
            }
        } else {
            mRootView.setRecyclerViewLoadmore(false);

            // An empty load-more page just ends the list; the no-data screen is kept for first
            // load and refresh.
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }

        }
    }

}
