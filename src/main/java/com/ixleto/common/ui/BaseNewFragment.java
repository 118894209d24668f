/*
 * Base fragment for presenter-based screens that mirrors BaseNewActivity's view contract. onCreate
 * caches the host and offers the app component to setupFragmentComponent. onAttach keeps the
 * attaching context for toasts, dialogs and network checks. Without a BaseNewActivity host,
 * loading and keyboard calls do nothing and launches fall back to the fragment's own
 * startActivity. onDestroy dismisses the dialog, clears the cached host and context, and detaches
 * the presenter.
 */
package com.ixleto.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.ui.BaseApplication;
import cn.belmeria.android.base.utils.NetworkUtils;

import com.ixleto.common.mvp.base.BaseView;
import com.ixleto.common.mvp.base.IBasePresenter;
import com.ixleto.common.utils.ToastUtils;
import com.ixleto.common.utils.WebviewHandler;
import com.ixleto.common.widget.CustomToolbar;
import com.ixleto.common.widget.SxwProgressDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * Base fragment. Loading, keyboard and launch calls are forwarded to its host when that is a
 * BaseNewActivity.
 */
public abstract class BaseNewFragment<P extends IBasePresenter> extends Fragment implements BaseView, View.OnClickListener, WebviewHandler.OnWebviewCallBack {

    @Inject
    protected P mPresenter;
    /**
     * Assigned in onCreate, which runs after onAttach, so code in onAttach cannot use it yet;
     * onDestroy clears it again.
     */
    public BaseNewActivity mActivity;
    /**
     * Taken from onAttach and set to null in onDestroy.
     */
    public Context mContext;

    CustomToolbar tb_toolbar;
    SxwProgressDialog progressDialog = null;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the host is not a BaseNewActivity (the old main screen's tabs).
        mActivity = getActivity() instanceof BaseNewActivity ? (BaseNewActivity) getActivity() : null;
        // Called after mActivity is resolved, so an override can already use the host.
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());

    }

    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Unlike the activity, the fragment does not look the toolbar up by id; callers hand in the
     * view, and the title and spinner methods below need this call first.
     */
    public void initToolbar(CustomToolbar customToolbar) {
        tb_toolbar = customToolbar;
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
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseNewActivity) {
            BaseNewActivity activity = (BaseNewActivity) context;
            // Notifies the host through the Callback interface, which BaseNewActivity implements
            // as an empty method.
            activity.onFragmentAttached();
        }
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            // Uses the context saved in onAttach; the dialog is then reused across calls, as in
            // the activity.
            progressDialog = new SxwProgressDialog(mContext);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    @Override
    public void setProgressPercent(int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Writes the percentage into the message, so 75 gives "75%", replacing the text that
            // showProgressDialog set.
            progressDialog.setMessage(progress+"%");
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void invalidateData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports false when there is no host; a host that is not a BaseNewActivity asks the system.
        if (mActivity == null) {
            return mContext != null && NetworkUtils.isNetworkConnected(mContext.getApplicationContext());
        }
        return mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void showToast(String toastMsg) {
        ToastUtils.showToast(mContext, toastMsg);
    }

    public BaseNewActivity getBaseNewActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {
        // Dismissed before the context is cleared below.
        dismissProgressDialog();
        super.onDestroy();
        mActivity = null;
        mContext = null;
        // Detach runs only for an injected presenter; the field is then nulled so the destroyed
        // fragment holds no presenter.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
        mActivity = null;
    }

    @Override
    public void launchActivity(Class cls) {
        // Needs a live host, since the host is gone before onAttach and after onDetach.
        launchActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void launchActivity(Intent intent) {
        // Goes through the host so launches follow the activity's path; otherwise the fragment
        // starts the intent itself, which works with any host.
        if (mActivity != null) {
            mActivity.launchActivity(intent);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void goToQueryGradeFragment(String title) {

    }

    public void setWindowStatusBarColor(int color) {
        try {
            // setStatusBarColor exists from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
            // added for the color to be drawn.
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by host activities to hear about fragment attach and detach; this class sends
     * only onFragmentAttached.
     */
    public interface Callback {
        void onFragmentAttached();

        void onFragmentDetached(String tag);
    }

}
