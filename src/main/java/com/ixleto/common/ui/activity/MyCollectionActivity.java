/*
 * Shows the user's collected items in a custom recycler view inside a SwipeRefreshLayout, with the
 * presenter supplied by Dagger. After the views are bound, init sets up the toolbar, status layout
 * and list, and then requests data. The presenter drives the list through the view callbacks: it
 * appends items, clears the list, toggles load-more and stops the refresh spinner. Pull-to-refresh
 * and load-more each pass a fixed type code to readDataByType.
 */
package com.ixleto.common.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerMyCollectionComponent;
import com.ixleto.common.di.module.MyCollectionModule;
import com.ixleto.common.mvp.model.bean.me.MyCollectListBean;
import com.ixleto.common.mvp.presenter.MyCollectionPresenter;
import com.ixleto.common.mvp.view.IMyCollectionView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.me.MyCollectListAdapter;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的收藏
 */
@EActivity(resName = "activity_my_collect_list")
public class MyCollectionActivity extends BaseLoadDataActivity<MyCollectionPresenter>
        implements IMyCollectionView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = MyCollectionActivity.class.getSimpleName();
    private static final String CURR_TITLE = "我的收藏";
    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_worklist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;

    MyCollectListAdapter adapter;

    private PreferencesHelper mPreferencesHelper;
    ImageLoader mImageLoader;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyCollectionComponent
                .builder()
                .appComponent(appComponent)
                .myCollectionModule(new MyCollectionModule(this))
                .build()
                .inject(this);

        mPreferencesHelper = appComponent.preferencesHelper();
        mImageLoader = appComponent.imageLoader();
    }

    @AfterViews
    void init() {
        // initRecycleView must run before readData, because processListData and clearRecyclerView
        // call methods on the adapter created there.
        initToolbar();
        initStatusLayout();
        initRecycleView();
        setTitle(CURR_TITLE, true, false);
        readData();
    }

    /**
     * 初始化列表组件
     */
    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_worklist.setLoadMoreEnable(true);
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        rv_worklist.setOnLoadMoreListener(this);
        // The adapter starts empty and is changed only through addList and clearList in the
        // callbacks below.
        adapter = new MyCollectListAdapter(mContext, new ArrayList<MyCollectListBean>(), mImageLoader, this);
        rv_worklist.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void processListData(List<MyCollectListBean> list) {
        // New items are appended to what the adapter already holds. Redraws go through the
        // recycler view's own notifyData rather than an adapter notify call.
        adapter.addList(list);
        rv_worklist.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_worklist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        // Paging is switched on or off here by the presenter, so load-more stops firing once it
        // passes false.
        rv_worklist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The null guard covers a callback that arrives before setupActivityComponent has injected
        // the presenter.
        if (mPresenter != null) mPresenter.readDataByType(4);
    }

    /**
     * 上拉加载
     */
    @Override
    public void loadMoreListener() {
        if (mPresenter != null) mPresenter.readDataByType(3);
    }

    @Override
    public void viewHolderListener(View convertView) {

    }
}
