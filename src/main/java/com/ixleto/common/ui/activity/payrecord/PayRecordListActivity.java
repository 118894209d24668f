/*
 * Lists payment records with swipe-to-refresh and paged loading at the bottom of the list. The
 * presenter drives the list through the IPayRecordListView callbacks: clearRecyclerView empties
 * it, processTestListData appends a page, setRecyclerViewLoadmore switches paging on or off, and
 * stopRefreshing ends the spinner.
 */
package com.ixleto.common.ui.activity.payrecord;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerPayRecordListComponent;
import com.ixleto.common.di.module.PayRecordListModule;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;
import com.ixleto.common.mvp.presenter.PayRecordListPresenter;
import com.ixleto.common.mvp.view.IPayRecordListView;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.ui.adapter.payrecord.PayRecordListAdapter;
import com.ixleto.common.widget.RhRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_pay_record_list")
public class PayRecordListActivity extends BaseLoadDataActivity<PayRecordListPresenter> implements IPayRecordListView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewById(resName = "srf_refresh")
    SwipeRefreshLayout srf_refresh;
    @ViewById(resName = "rv_worklist")
    RhRecyclerView rv_worklist;
    PayRecordListAdapter adapter;

    @AfterViews
    void init() {
        initToolbar();
        setTitle("缴费记录", true, false);
        initStatusLayout();
        initRecycleView();
        readData();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPayRecordListComponent.builder()
                .appComponent(appComponent)
                .payRecordListModule(new PayRecordListModule(this))
                .build()
                .inject(this);
    }

    private void initRecycleView() {
        srf_refresh.setOnRefreshListener(this);
        rv_worklist.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is on while the footer and listener are attached, then switched off. Paging
        // therefore stays off until setRecyclerViewLoadmore(true) is called.
        rv_worklist.setLoadMoreEnable(true);
        rv_worklist.setFooterResource(R.layout.view_recycleview_footer);
        rv_worklist.setOnLoadMoreListener(this);
        rv_worklist.setLoadMoreEnable(false);
        adapter = new PayRecordListAdapter(mContext, new ArrayList<PayRecordListBean>(), this);
        rv_worklist.setAdapter(adapter);
    }

    @Override
    public void readData() {
        mPresenter.readData();
    }

    /**
     * A swipe asks the presenter for type 4 and reaching the bottom asks for type 3. The null
     * checks skip a gesture that arrives before injection.
     */
    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.readDataByType(4);
        }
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
    public void processTestListData(List<PayRecordListBean> listData) {
        // Appends rather than replaces, so a reload needs clearRecyclerView first or rows would
        // repeat. notifyData redraws the list after each change.
        adapter.addList(listData);
        rv_worklist.notifyData();
    }

    @Override
    public void clearRecyclerView() {
        adapter.clearList();
        rv_worklist.notifyData();
    }

    @Override
    public void setRecyclerViewLoadmore(boolean isHave) {
        rv_worklist.setLoadMoreEnable(isHave);
    }

    @Override
    public void stopRefreshing() {
        srf_refresh.setRefreshing(false);
    }
}
