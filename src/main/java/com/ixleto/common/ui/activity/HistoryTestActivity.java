/*
 * Lists past tests in a RhRecyclerView with pull-to-refresh and load-more, driven by an injected
 * HistoryTestPresenter. setupActivityComponent builds the Dagger component that fills mPresenter;
 * init then sets up the list and asks the presenter for data. The presenter pushes results back
 * through the IHistoryTestView callbacks, which append to or clear the adapter, toggle load-more,
 * and stop the refresh spinner. Tapping a test item returns its bean to the caller as a result and
 * closes the screen.
 */
package com.ixleto.common.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerHistoryTestComponent;
import com.ixleto.common.di.module.HistoryTestModule;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestListBean;
import com.ixleto.common.mvp.presenter.HistoryTestPresenter;
import com.ixleto.common.mvp.view.IHistoryTestView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.superstudent.HistoryTestListAdapter;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_test_history")
public class HistoryTestActivity extends BaseLoadDataActivity<HistoryTestPresenter> implements IHistoryTestView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_worklist;

    HistoryTestListAdapter adapter;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("历次考试学霸说", true, false);
        initStatusLayout();
        initRecycleView();
        // Runs after initRecycleView because processTestListData and clearRecyclerView use
        // adapter, which is only created there.
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerHistoryTestComponent
                .builder()
                .appComponent(appComponent)
                .historyTestModule(new HistoryTestModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {

        srf_refresh.setOnRefreshListener(this);

        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more starts enabled; the presenter can switch it off later through
        // setRecyclerViewLoadmore.
        rv_worklist.setLoadMoreEnable(true);
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        rv_worklist.setOnLoadMoreListener(this);

        // The activity is passed to the adapter, which is how item views reach this class's
        // onClick.
        adapter = new HistoryTestListAdapter(mContext, new ArrayList<XbTestListBean>(), this);
        rv_worklist.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Expects the tapped item view's tag to hold its XbTestListBean.
        if (v.getId() == R.id.ll_exam_item) {
            XbTestListBean contextBean = (XbTestListBean) v.getTag();
            Intent it = new Intent();
            it.putExtra("bean",contextBean);
            // The caller reads result code 1005 and the "bean" extra; putExtra compiles here only
            // because XbTestListBean is Parcelable or Serializable.
            setResult(1005, it);
            finish();
        }
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more gestures are ignored while no presenter has been injected.
        if(null != mPresenter) {
            // 下拉刷新
            mPresenter.readDataByType(4);
        }
    }

    @Override
    public void loadMoreListener() {
        if(null != mPresenter) {
            // 上拉加载更多
            mPresenter.readDataByType(3);
        }
    }


    @Override
    public void viewHolderListener(View convertView) {
    }

    @Override
    public void processTestListData(List<XbTestListBean> list) {
        // Appends to what is already shown; replacing the list needs a clearRecyclerView call
        // first.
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
        rv_worklist.setLoadMoreEnable(isLoadmore);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }


}
