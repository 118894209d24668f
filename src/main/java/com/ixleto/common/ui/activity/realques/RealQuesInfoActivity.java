/*
 * Shows a paged, swipe-to-refresh list of RQListBean items for one exam, picked by the examId,
 * subjectId and examCourseId extras, with the title extra as the toolbar title.
 * RealQuesInfoPresenter is injected by Dagger, and the getters below expose those extras through
 * IRealQuesInfoView. init builds the list and asks for the first load. A pull-down refresh calls
 * readDataByType(4), and reaching the end of the list calls readDataByType(3). Results reach the
 * shared adapter through clearRecyclerView and processTestListData, and setRecyclerViewLoadmore
 * switches paging on or off.
 */
package com.ixleto.common.ui.activity.realques;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerRealQuesInfoComponent;
import com.ixleto.common.di.module.RealQuesInfoModule;
import com.ixleto.common.mvp.model.bean.realques.RQListBean;
import com.ixleto.common.mvp.presenter.RealQuesInfoPresenter;
import com.ixleto.common.mvp.view.IRealQuesInfoView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.realques.RealQuesInfoAdapter;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_real_ques_list")
public class RealQuesInfoActivity extends BaseLoadDataActivity<RealQuesInfoPresenter> implements IRealQuesInfoView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_worklist;
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @Extra("examId")
    String examId;
    @Extra("subjectId")
    String subjectId;
    @Extra("examCourseId")
    String examCourseId;
    @Extra("title")
    String title;
    ImageLoader mImageLoader;
    RealQuesInfoAdapter adapter;
    @AfterViews
    void init() {
        initToolbar();
        setTitle(title,true,false);
        initStatusLayout();
        initRecycleView();
        readData();
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRealQuesInfoComponent.builder()
                .appComponent(appComponent)
                .realQuesInfoModule(new RealQuesInfoModule(this))
                .build()
                .inject(this);
        // It is set after injection; initRecycleView passes it to the adapter together with the
        // activity.
        mImageLoader = mApplication.getAppComponent().imageLoader();
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        // Paging starts enabled, and setRecyclerViewLoadmore can later turn it off or back on.
        rv_worklist.setLoadMoreEnable(true);
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        rv_worklist.setOnLoadMoreListener(this);
        adapter = new RealQuesInfoAdapter(mContext, new ArrayList<>(), mImageLoader,this);
        rv_worklist.setAdapter(adapter);
    }
    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void processTestListData(List<RQListBean> beanList) {
        // The page goes to the adapter's addList and the list is then redrawn; emptying the list
        // is left to clearRecyclerView.
        adapter.addList(beanList);
        rv_worklist.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_worklist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        rv_worklist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public int getType() {
        // This is always 0 for this screen, unlike RealQuesListActivity, whose getType returns the
        // spinner position.
        return 0;
    }

    @Override
    public String getExamId() {
        return examId;
    }

    @Override
    public String getSubjectId() {
        return subjectId;
    }

    @Override
    public String getExamCourseId() {
        return examCourseId;
    }

    @Override
    public void stopRefreshing() {
        // This ends the pull-down indicator, which SwipeRefreshLayout keeps showing until
        // setRefreshing(false) is called.
        srf_refresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The guard makes a gesture that comes before injection do nothing instead of throwing.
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
}
