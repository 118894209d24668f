/*
 * Shows a swipe-to-refresh, paged list of MyAnalysisListBean items using a MyAnalysisPresenter
 * that Dagger injects in setupActivityComponent. The @AfterViews init gets the image loader,
 * builds the list and its adapter, then asks the presenter for the first load. A pull-down refresh
 * calls readDataByType(4), and reaching the end of the list calls readDataByType(3). The
 * IMyAnalysisView methods below clear the shared adapter, append to it and switch paging on or
 * off. The image loader must be set before initRecycleView runs, because the adapter is built with
 * it.
 */
package com.ixleto.common.ui.activity.personcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerMyAnalysisListComponent;
import com.ixleto.common.di.module.MyAnalysisModule;
import com.ixleto.common.mvp.model.bean.AnalysisBean;
import com.ixleto.common.mvp.model.bean.me.MyAnalysisListBean;
import com.ixleto.common.mvp.presenter.MyAnalysisPresenter;
import com.ixleto.common.mvp.view.IMyAnalysisView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.me.MyAnalysisListAdapter;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_my_analysis")
public class MyAnalysisActivity extends BaseLoadDataActivity<MyAnalysisPresenter> implements IMyAnalysisView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "rv_sslist")
    RhRecyclerView rv_sslist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    ImageLoader mImageLoader;

    MyAnalysisListAdapter adapter;

    @AfterViews
    void init() {
        // This runs before initRecycleView because that method passes the loader into the adapter;
        // if this line moved after it, the adapter would get null.
        mImageLoader = mApplication.getAppComponent().imageLoader();
        initToolbar();
        setTitle("我的解析",true,false);
        initStatusLayout();
        initRecycleView();
        readData();
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyAnalysisListComponent.builder()
                .appComponent(appComponent)
                .myAnalysisModule(new MyAnalysisModule(this))
                .build()
                .inject(this);
    }
    /**
     * Both refresh sources are wired to this activity, and the adapter starts with an empty list,
     * so rows appear only once processListData adds them.
     */
    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_sslist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_sslist.setLoadMoreEnable(true);
        rv_sslist.setFooterResource(R.layout.view_recycleview_footer);
        rv_sslist.setOnLoadMoreListener(this);
        adapter = new MyAnalysisListAdapter(mContext, new ArrayList<>(), mImageLoader, this);
        rv_sslist.setAdapter(adapter);
    }
    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        // The null check skips a refresh gesture that arrives before the presenter has been
        // injected.
        if (mPresenter != null)
            mPresenter.readDataByType(4);
    }

    @Override
    public void loadMoreListener() {
        if (mPresenter != null)
            mPresenter.readDataByType(3);
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void onRequestSuccess(List<AnalysisBean> listBean, boolean hasMore) {

    }

    @Override
    public void clearRecyclerView() {
        // The adapter is emptied first and the RhRecyclerView redrawn after it, so old rows vanish
        // before any new page is added.
        adapter.clearList();
        rv_sslist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_sslist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void processListData(List<MyAnalysisListBean> beanList) {
        adapter.addList(beanList);
        rv_sslist.notifyData();
    }
}
