/*
 * Abstract base fragment for MVP screens that forwards its view operations (loading, keyboard,
 * network check, launching activities) to the hosting BaseNewActivity. onAttach records the
 * context and notifies that activity. onCreate caches the host and passes the application's
 * AppComponent to setupFragmentComponent, where a subclass can inject the presenter. Becoming
 * visible again through onHiddenChanged calls invalidateData. onDestroy detaches the presenter and
 * clears the cached references, after which the null-checking forwarders do nothing and
 * isNetworkConnected returns false.
 */
package com.ixleto.common.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.R;
import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.base.IBasePresenter;
import com.ixleto.common.ui.BaseNewActivity;
import com.ixleto.common.utils.KeybordUtil;
import com.ixleto.common.utils.ToastUtils;

import javax.inject.Inject;

public abstract class BaseNewFragment<P extends IBasePresenter> extends Fragment implements
        BaseView, View.OnClickListener {

    /**
     * Set by injection and null until a component injects it; onDestroy calls its onDetach and
     * then drops it.
     */
    protected
    @Inject
    P mPresenter;

    /**
     * Assigned only in onAttach, and only when the context is a BaseNewActivity.
     */
    public Context mContext;

    public BaseNewActivity mActivity;

    /**
     * Attach and detach notifications for a host; onAttach calls the activity's own
     * onFragmentAttached directly.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Inject dependency components


        mActivity = (BaseNewActivity) getActivity();

        // Runs after mActivity is cached, so an overriding setupFragmentComponent can already use
        // the host.
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());
    }

    /**
     * Does nothing by default; subclasses override it to build their component and inject
     * mPresenter.
     */
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves mContext null and receives no attach notification.
        if (context instanceof BaseNewActivity) {
            BaseNewActivity activity = (BaseNewActivity) context;
            mContext = context;
            activity.onFragmentAttached();
        }
    }

    @Override
    public void showLoading() {
        if (mActivity != null)
            mActivity.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mActivity != null)
            mActivity.hideLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible triggers a refresh; hiding does nothing extra.
        if (!hidden) {
            invalidateData();
        }
    }

    public void invalidateData() {};//刷新数据

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports no connection whenever no host is cached, for example after onDestroy.
        return mActivity != null ? mActivity.isNetworkConnected() : false;
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null)
            mActivity.hideKeyboard();
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showToast(getActivity().getApplicationContext(), toastMsg);
    }

    @Override
    public void showProgressDialog(String msg) {

    }

    @Override
    public void dismissProgressDialog() {

    }

    @Override
    public void onClick(View view) {
        // The view with id ll_left acts as a back button: the soft keyboard is hidden first, then
        // the host handles the back press.
        if (view.getId() == R.id.ll_left) {
            KeybordUtil.hideSoft(mActivity);
            mActivity.onBackPressed();
        }

    }

    public BaseNewActivity getBaseNewActivity() {
        return mActivity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        mActivity = null;
        mContext = null;

        // The presenter is detached before its reference is dropped, so it can still release this
        // view.
        if (mPresenter != null) mPresenter.onDetach();

        mPresenter = null;
        mActivity = null;
    }

    @Override
    public void launchActivity(Class clz) {
        // Unlike the loading and keyboard forwarders, there is no null check, so this works only
        // while the host is cached.
        mActivity.launchActivity(clz);
    }

    @Override
    public void launchActivity(Intent intent) {
        mActivity.launchActivity(intent);
    }

}
