/*
 * Payment record list screen that implements IPayRecordView together with the refresh, load-more
 * and toolbar spinner listener interfaces. It shows an RhRecyclerView inside a SwipeRefreshLayout.
 * After the views bind, init sets up the toolbar and title, then the status layout, then calls
 * readData. Its presenter comes from PayRecordListActivity_MembersInjector.
 */
package com.ixleto.parent.ui.activity.pay;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.RhRecyclerView;
import com.ixleto.parent.R;
import com.ixleto.parent.mvp.presenter.pay.PayRecordPresenter;
import com.ixleto.parent.mvp.view.pay.IPayRecordView;
import com.ixleto.parent.ui.adapter.PayRecordListAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_parent_pay)
public class PayRecordListActivity extends BaseLoadDataActivity<PayRecordPresenter> implements IPayRecordView, RhRecyclerView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CustomToolbar.OnSpinnerCheckListener {
    @ViewById(R.id.rv_pay_record_ist)
    RhRecyclerView rv_pay_record_ist;
    @ViewById(R.id.srf_refresh)
    SwipeRefreshLayout srf_refresh;

    PayRecordListAdapter payRecordListAdapter;
    @AfterViews
    void init(){
        initToolbar();
        // The title text comes from the payment_record string resource, passed with two true
        // flags.
        setTitle(getResources().getString(R.string.payment_record), true, true);
        initStatusLayout();
        readData();
    }

    @Override
    public void readData() {

    }

    @Override
    public void viewHolderListener(View convertView) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMoreListener() {

    }

    @Override
    public void onSpinnerSelect(int position) {

    }
}
