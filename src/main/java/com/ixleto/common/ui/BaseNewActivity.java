/*
 * Base activity for presenter-based screens. It wires the app component, registers with an
 * app-wide activity stack, drives the toolbar, shows a progress dialog and reports visits to the
 * analytics agent. onCreate caches the application, offers the app component to
 * setupActivityComponent, and pushes the activity onto ActivityStackManager. onDestroy reverses
 * this: it dismisses the dialog, detaches and drops the presenter, and removes the activity from
 * the stack. The toolbar methods need initToolbar to have been called after the content view is
 * set.
 */
package com.ixleto.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.integration.ActivityStackManager;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.ixleto.common.MyApplication;
import com.ixleto.common.R;
import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.base.IBasePresenter;
import com.ixleto.common.ui.activity.BannerActivity_;
import com.ixleto.common.utils.ActTo;
import com.ixleto.common.utils.KeybordUtil;
import com.ixleto.common.utils.ToastUtils;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.SxwProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseNewActivity<P extends IBasePresenter> extends AutoLayoutActivity implements BaseView, com.ixleto.common.ui.fragment.BaseNewFragment.Callback, View.OnClickListener, WebviewHandler.OnWebviewCallBack {

    public MyApplication mApplication;
    protected Context mContext;
    @Inject
    public P mPresenter;
    CustomToolbar tb_toolbar;
    /**
     * Created on the first showProgressDialog and reused afterward, so one dialog instance serves
     * the whole activity.
     */
    SxwProgressDialog progressDialog = null;
    private AlertDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (MyApplication) getApplication();
        // Runs before mContext is assigned, so an override of setupActivityComponent sees mContext
        // as null.
        setupActivityComponent(BaseApplication.getInstance().getAppComponent());
        mContext = this;
        // putActToStack is read both here and in onDestroy, so an override must return the same
        // value each time, or the stack add and remove will not pair up.
        if (putActToStack()) {
            ActivityStackManager.getInstance().addActivity(this);
        }
    }

    public void setupActivityComponent(AppComponent appComponent) {

    }

    public void initToolbar() {
        tb_toolbar = (CustomToolbar) findViewById(R.id.tb_toolbar);
        // Registers this activity as the left-button listener; onClick below treats R.id.ll_left
        // as back.
        tb_toolbar.setTitleLeftClickListener(this);
    }

    @Override
    public void setTitle(String title, boolean isShowBack, boolean isShowArrow) {
        tb_toolbar.setCenterTitle(title, isShowBack, isShowArrow);
    }

    public void setTitleRight(String titleRight) {
        tb_toolbar.setTitleRightText(titleRight, this);
    }

    @Override
    public void setTitleRightRes(int resId) {
        tb_toolbar.setTitleRightRes(resId, this);
    }

    public void setTitleRightTwo(String text, int resId) {
        tb_toolbar.setTitleRightTwo(text, resId, this);
    }

    public void setSpinnerData(List<String> list, CustomToolbar.OnSpinnerCheckListener onCheckListener) {
        tb_toolbar.setSpinnerData(list, onCheckListener);
    }

    public void setSpinnerClick(View.OnClickListener onClickListener) {
        tb_toolbar.setSpinnerClick(onClickListener);
    }

    @Override
    public void onFragmentAttached() {

    }

    @Override
    public void onFragmentDetached(String tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkConnected(getApplicationContext());
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showToast(getApplicationContext(), toastMsg);
    }

    public boolean putActToStack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here because a dialog still showing when its activity is destroyed leaks its
        // window.
        dismissProgressDialog();
        // A presenter that was never injected is skipped rather than detached.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
        mContext = null;
        if (putActToStack()) {
            ActivityStackManager.getInstance().finishActivity(this);
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new SxwProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }


    @Override
    public void setProgressPercent(int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Shown as text, so 40 becomes "40%"; nothing happens unless the dialog exists and is
            // on screen.
            progressDialog.setProgress(progress + "%");
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the toolbar's left area is handled; the keyboard is hidden before going back so it
        // does not stay up over the previous screen.
        if (id == R.id.ll_left) {
            KeybordUtil.hideSoft(this);
            onBackPressed();
        }
    }

    @Override
    public void launchActivity(Class cls) {
        launchActivity(new Intent(this, cls));
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can time each visit to this
        // activity.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void goToQueryGradeFragment(String title) {
        Bundle bundle = new Bundle();
        // Whatever string is passed becomes the page BannerActivity_ loads through "banner_url",
        // the same extra key the push service uses.
        bundle.putString("banner_url", title);
        ActTo.toAct(mContext, BannerActivity_.class, bundle);
    }
}
