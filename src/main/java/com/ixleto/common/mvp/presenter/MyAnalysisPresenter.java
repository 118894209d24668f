/*
 * Loads the user's analysis list page by page, 10 items per page, for a refreshable list view.
 * `readDataByType` builds a request for the page that fits the request type, and `processData`
 * updates `pageNum` and the view's load-more state. The type constants decide whether the list is
 * cleared, which page is requested, and whether empty or failure screens appear.
 */
package com.ixleto.common.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.JsonUtils;
import com.ixleto.common.mvp.model.api.me.contact.IMyAnalysisModel;
import com.ixleto.common.mvp.model.bean.me.MyAnalysisDataBean;
import com.ixleto.common.mvp.view.IMyAnalysisView;
import com.ixleto.common.utils.IHttpUtils;
import com.ixleto.common.utils.JListKit;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class MyAnalysisPresenter extends BaseNewPresenter<IMyAnalysisModel, IMyAnalysisView> {

	@Inject public MyAnalysisPresenter(IMyAnalysisModel model, IMyAnalysisView rootView) { super(model, rootView); }
	@Override public boolean useEventBus(){ return false; }
	
	public void readData() {
		// Shows the full-screen loading view, then requests in initial-load mode.
		mRootView.showLoading(); 
		readDataByType(POST_TYPE_READTASKLIST);
	}
	
	public void readDataByType(final int type) {
		mModel.readTestListData(getActivityAllListParms(type), new IModel.DataCallbackToUi<MyAnalysisDataBean>() {
			@Override public void onSuccess(MyAnalysisDataBean objects) {
				processData(type, objects);
			}
			@Override public void onFail(int code, String message) {
				mRootView.stopRefreshing();
				mRootView.setRecyclerViewLoadmore(false);
				// Only the initial load switches to the failure screen. Refresh and load-more just
				// stop their indicators.
				if(type == POST_TYPE_READTASKLIST)mRootView.showLoadFail(message);
			}
			@Override public void onRefreshTokenSuccess() {}
		});
	}
	
	private RequestParams getActivityAllListParms(int type) {
		JSONObject json = new JSONObject();
		// A refresh always asks for page 1. Other types use the current `pageNum`.
		if(type == POST_TYPE_READTASKLIST_REFRESH)json.put("pageableDto",JsonUtils.getPageJsonObject(1, 10));
		else json.put("pageableDto",JsonUtils.getPageJsonObject(pageNum, 10));
		return new IHttpUtils().getParams(IMyAnalysisModel.search_my_analysis_list, json.toJSONString());
	}
	
	/**
	 * Next page to request. It is reset to 1 after an initial or refresh load and goes up only
	 * after a full page of 10 arrives.
	 */
	private int pageNum = 1;
	
	private void processData(int type, MyAnalysisDataBean objects) {
		mRootView.stopRefreshing();
		if(type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
			// Initial and refresh results replace the list, so the counter and rows are reset
			// before new data is added.
			pageNum = 1; mRootView.clearRecyclerView();
		}
		if(!JListKit.isEmpty(objects.getDataList())) {
			mRootView.showLoadSuccess();
			mRootView.processListData(objects.getDataList());
			// A short page means the end: with 4 items, load-more turns off. With 10 items,
			// `pageNum` goes from 1 to 2 and load-more stays on.
			if(objects.getDataList().size()<10) {
				mRootView.setRecyclerViewLoadmore(false);
			}else {
				pageNum ++;
				mRootView.setRecyclerViewLoadmore(true);
			}
		}else {
			mRootView.setRecyclerViewLoadmore(false);
			// An empty result shows "no data" only for initial or refresh loads. An empty
			// load-more just ends paging.
			if(type == POST_TYPE_READTASKLIST || type == POST_TYPE_READTASKLIST_REFRESH) {
				mRootView.showNoData("数据为空");
			}
		}
	}

	/**
	 * Request types passed to `readDataByType`: 2 is the initial load, 3 is load-more, 4 is
	 * pull-to-refresh.
	 */
	public static final int POST_TYPE_READTASKLIST = 2;
	public static final int POST_TYPE_READTASKLIST_LOADMORE = 3;
	public static final int POST_TYPE_READTASKLIST_REFRESH = 4;

}
