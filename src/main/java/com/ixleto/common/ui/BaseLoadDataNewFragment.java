/*
 * Gives presenter-backed fragments the same content and status switching as the activity base.
 * Here the two views are passed in through setLoadView instead of being looked up by id.
 * setLoadView must come before any show call, and it registers this fragment for retries, which
 * call the subclass's readData.
 */
package com.ixleto.common.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.mvp.base.IBasePresenter;
import com.ixleto.common.widget.statuslayout.OnRetryListener;
import com.ixleto.common.widget.statuslayout.StatusLayout;

public abstract class BaseLoadDataNewFragment<P extends IBasePresenter> extends BaseNewFragment<P> implements BaseLoadDataView, OnRetryListener {

    StatusLayout status_layout;
    RelativeLayout rl_content;

    public void setLoadView(StatusLayout status_layout, RelativeLayout rl_content) {
        this.status_layout = status_layout;
        this.rl_content = rl_content;
        status_layout.addOnRetryListener(this);
    }

    @Override
    public void showLoading() {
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
        status_layout.showEmpty(msg, true);
    }

    /**
     * Lets the caller hide the retry option on an empty state; the one-argument version always
     * shows it.
     */
    public void showNoData(String msg, boolean isShowRety) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showEmpty(msg, isShowRety);
    }

    @Override
    public void showLoadFail(String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError(msg, true);
    }

    @Override
    public void showToast(String toastMsg) {
        // Overrides only to call the base, which toasts through ToastUtils with the context saved
        // in onAttach.
        super.showToast(toastMsg);
    }

    @Override
    public void onRetry() {
        readData();
    }

    public abstract void readData();
}
