/*
 * Adds a loading, empty and error overlay to the presenter-backed base activity by switching
 * visibility between a content container and a StatusLayout. initStatusLayout must run after the
 * layout is set and before any show call, because every show method uses both views. A retry from
 * the status layout calls the subclass's readData.
 */
package com.ixleto.common.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixleto.common.R;
import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.base.IBasePresenter;
import com.ixleto.common.widget.statuslayout.OnRetryListener;
import com.ixleto.common.widget.statuslayout.StatusLayout;

public abstract class BaseLoadDataActivity<P extends IBasePresenter> extends BaseNewActivity<P> implements BaseLoadDataView, OnRetryListener {

    RelativeLayout rl_content;
    StatusLayout status_layout;

    public void initStatusLayout() {
        status_layout = (StatusLayout) findViewById(R.id.status_layout);
        status_layout.addOnRetryListener(this);
        rl_content = (RelativeLayout) findViewById(R.id.rl_content);
    }

    @Override
    public void showLoading() {
        // Calls the base showLoading first; in BaseNewActivity that method is empty.
        super.showLoading();
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showLoading("数据加载中...");
    }

    @Override
    public void showLoadSuccess() {
        rl_content.setVisibility(View.VISIBLE);
        status_layout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData(String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        // Passing true keeps the retry option on the empty state, so an empty result can be
        // reloaded like a failure.
        status_layout.showEmpty(msg, true);
    }

    @Override
    public void showLoadFail(String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError(msg, true);
    }

    @Override
    public void onRetry() {
        readData();
    }

    public abstract void readData();

}
