/*
 * Shows the full payment record list in one response. readData shows loading and then requests the
 * first load. Every type uses the same URL with no page parameters. processData clears the list on
 * first load or refresh, shows the rows and always turns load-more off. An empty result shows the
 * no-data state only on first load or refresh.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.payrecord.IPayRecordListModel;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;
import com.ixleto.common.mvp.view.IPayRecordListView;
import com.ixleto.common.utils.JListKit;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayRecordListPresenter extends BaseNewPresenter<IPayRecordListModel, IPayRecordListView> {

    @Inject
    public PayRecordListPresenter(IPayRecordListModel model, IPayRecordListView rootView) {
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

    public void readDataByType(final int type) {
        mModel.readPayRecordListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<List<PayRecordListBean>>() {
            @Override
            public void onSuccess(List<PayRecordListBean> objects) {
                processData(type, objects);
            }

            @Override
            public void onFail(int code, String message) {
                // A failure stops the refresh indicator and turns load-more off; the failure screen
                // is shown just on the first load.
                mRootView.stopRefreshing();
                mRootView.setRecyclerViewLoadmore(false);

                if (type == POST_TYPE_READTASKLIST) {
                    mRootView.showLoadFail(message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }


    private void processData(int type, List<PayRecordListBean> objects) {

        mRootView.stopRefreshing();

        // Clearing before adding stops a refresh from appending a second copy of the rows under
        // the old ones.
        if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {

            mRootView.clearRecyclerView();
        }

        if (!JListKit.isEmpty(objects)) {
            mRootView.showLoadSuccess();

            mRootView.processTestListData(objects);

            // Load-more is turned off even when rows arrive, so the view never asks for a further
            // page.
            mRootView.setRecyclerViewLoadmore(false);
        } else {
            mRootView.setRecyclerViewLoadmore(false);
            // An empty load-more leaves the rows already shown; only first load and refresh switch
            // to the no-data screen.
            if (type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
                mRootView.showNoData("数据为空");
            }
        }
    }


    /**
     * The URL is page_payment_record alone for every type, with no page or query parameters.
     */
    private RequestParams getActivityAllListParms(int type) {
        String urlStr = mModel.page_payment_record;

        RequestParams entity = new RequestParams(urlStr);

        return entity;
    }
}
