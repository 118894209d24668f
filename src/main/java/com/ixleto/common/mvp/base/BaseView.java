package com.ixleto.common.mvp.base;

import android.content.Context;
import android.content.Intent;

/**
 * 一些公用的view
 */

public interface BaseView {


    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 弹出Toast
     *
     * @param msg 消息内容
     */
    void showToast(String msg);


    /**
     * 显示 ProgressDialog
     *
     * @param msg
     */
    void showProgressDialog(String msg);


    /**
     * 设置进度
     *
     * @param percent 进度
     */
    void setProgressPercent(int percent);


    /**
     * 关闭ProgressDialog
     */
    void dismissProgressDialog();

    void launchActivity(Intent intent);

    /**
     * Starts a screen by class alone; use the Intent overload when extras are needed.
     */
    void launchActivity(Class cls);

    void hideKeyboard();

    /**
     * objectId is passed through as is; what it identifies is up to the implementing view.
     */
    void goToQueryGradeFragment(String objectId);

    boolean isNetworkConnected();

    Context getContext();
}
