/*
 * Lists work items for the chosen subject, with pull-to-refresh, load-more paging and a subject
 * spinner in the toolbar. WorkListPresenter does the loading. It calls back processSubjectList to
 * fill the spinner, and processWorkListData, clearRecyclerView, setRecyclerViewLoadmore and
 * stopRefreshing to drive the list. The selected spinner index, nowPos, is shared state: the
 * presenter reads it back through getSubjectId.
 */
package com.ixleto.parent.ui.activity.work;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.mvp.model.bean.SubjectListBean;
import com.ixleto.common.mvp.model.bean.WorkListBean;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.activity.practice.PracticeAnswerActivity_;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.ILogUtils;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.RhRecyclerView;
import com.ixleto.parent.R;
import com.ixleto.parent.di.component.DaggerWorkListComponent;
import com.ixleto.parent.di.module.WorkListModule;
import com.ixleto.parent.mvp.presenter.work.WorkListPresenter;
import com.ixleto.parent.mvp.view.work.IWorkListView;
import com.ixleto.parent.ui.adapter.WorkListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_work_list)
public class ParentWrokListActivity extends BaseLoadDataActivity<WorkListPresenter> implements IWorkListView,
        RhRecyclerView.OnLoadMoreListener,SwipeRefreshLayout.OnRefreshListener,CustomToolbar.OnSpinnerCheckListener{
    @ViewById(R.id.rv_worklist)
    RhRecyclerView rv_worklist;
    @ViewById(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;

    WorkListAdapter adapter;
    List<SubjectListBean> subList;
    /**
     * Index into subList of the selected subject; it starts at the first subject.
     */
    int nowPos = 0;

    @AfterViews
    void init(){
        initToolbar();
        setTitle("全部学科", true,true);
        initStatusLayout();
        initRecycleView();

        // Runs after initRecycleView, so the adapter exists before any results arrive.
        readData();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWorkListComponent.builder().appComponent(appComponent)
                .workListModule(new WorkListModule(this))
                .build().inject(this);
    }

    private void initRecycleView(){
        srf_refresh.setOnRefreshListener(this);
        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        rv_worklist.setLoadMoreEnable(true);
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        rv_worklist.setOnLoadMoreListener(this);
        // The adapter starts empty and receives this activity, whose onClick handles taps on item
        // buttons.
        adapter = new WorkListAdapter(mContext,new ArrayList<>(),this);
        rv_worklist.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        // Skips the refresh if the presenter has not been injected yet. Refresh and load-more pass
        // different type codes to readDataByType.
        if(mPresenter != null){
            mPresenter.readDataByType(4);
        }
    }

    @Override
    public void loadMoreListener() {
        if(mPresenter != null){
            mPresenter.readDataByType(3);
        }
    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void processSubjectList(List<SubjectListBean> subList, List<String> strList) {
        setSpinnerData(strList,this);
        this.subList = subList;
        // Requests data again once the subjects and nowPos give getSubjectId a valid index.
        readData();
    }

    @Override
    public void processWorkListData(List<WorkListBean> list) {
        // Appends to the list; replacing the contents needs clearRecyclerView to be called first.
        adapter.addList(list);
        rv_worklist.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isLoadmore) {
        // Turns the load-more footer on or off as the presenter decides.
        rv_worklist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }

    @Override
    public String getSubjectId() {
        // Requires processSubjectList to have run; until then subList is null.
        return subList.get(nowPos).getSubjectId();
    }

    @Override
    @Click(R.id.tv_single_handle)
    public void onClick(View v){
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_single_handle:
                MobclickAgent.onEvent(this, "parent_button_see_analysis");
                Bundle bundle = new Bundle();
                // The tapped view's tag must hold a WorkListBean; the cast fails otherwise.
                bundle.putSerializable("bean",(WorkListBean)v.getTag());
                ActTo.toAct(mContext,PracticeAnswerActivity_.class,bundle);

                break;
        }
    }

    @Override
    public void onSpinnerSelect(int position) {
        // nowPos is set before the presenter reloads, so its getSubjectId call sees the new
        // subject.
        nowPos =position;
        mPresenter.readDataBySubject();
        ILogUtils.d(position+"");
    }
}
