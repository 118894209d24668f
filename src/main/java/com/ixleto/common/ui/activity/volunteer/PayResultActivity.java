/*
 * Shows the outcome of a payment and reports it when the page closes. A non-empty message extra is
 * shown as a failure straight away. Otherwise readData asks the presenter for the trade status,
 * which comes back through processTradeStatus as a success flag, a message and an event flag
 * stored in mEventFlag. Pressing the button or back calls killSelf, which posts an EventBus event
 * chosen by that flag and is_cjfx, then finishes.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belmeria.android.base.di.component.AppComponent;

import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerPayResultComponent;
import com.ixleto.common.di.module.PayResultModule;
import com.ixleto.common.event.RefreshActGradeEvent;
import com.ixleto.common.mvp.presenter.volunteer.PayResultPresenter;
import com.ixleto.common.mvp.view.volunteer.IPayResultView;
import com.ixleto.common.pay.event.SxPayEvent;
import com.ixleto.common.ui.BaseLoadDataActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

@EActivity(resName = "activity_pay_result")
public class PayResultActivity extends BaseLoadDataActivity<PayResultPresenter> implements IPayResultView {

  @ViewById(resName = "id_iv_pay_result")
  ImageView mResultIcon;
  @ViewById(resName = "id_tv_pay_result")
  TextView mResultText;
  @ViewById(resName = "id_btn_pay_result")
  Button mResultBtn;
  @Extra("EXTRA_KEY_PAY_RESULT_MSG")
  String payResult;
  @Extra("IS_CJFX")
  boolean is_cjfx;
  /**
   * Starts at 0, so closing before any status arrives, or after a failure message extra, reports
   * failure; a value other than -1, 0 or 1 makes killSelf neither post nor finish.
   */
  private int mEventFlag = 0;

  @AfterViews
  void init() {
    initToolbar();
    initStatusLayout();

    setTitle("确认订单", true, false);

    mResultBtn.setOnClickListener(this);

    initData();
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerPayResultComponent.builder().appComponent(appComponent).payResultModule(new PayResultModule(this)).build().inject(this);
  }

  private void initData() {
    if (!TextUtils.isEmpty(payResult)) {
      refreshUI(false, payResult);
    } else {
      readData();
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.id_btn_pay_result) {
      killSelf();
    }
  }

  private void killSelf() {
    // For -1 and 0, an SxPayEvent is posted only when is_cjfx is false; for 1, is_cjfx picks
    // RefreshActGradeEvent over SxPayEvent(1, "支付成功").
    switch (mEventFlag) {
      case -1:
        if (!is_cjfx) {
          EventBus.getDefault().post(new SxPayEvent(-1, "支付异常"));
        }
        finish();
        break;
      case 0:
        if (!is_cjfx) {
          EventBus.getDefault().post(new SxPayEvent(0, "支付失败"));
        }
        finish();
        break;
      case 1:
        if (is_cjfx) {
          EventBus.getDefault().post(new RefreshActGradeEvent());
        } else {
          EventBus.getDefault().post(new SxPayEvent(1, "支付成功"));
        }
        finish();
        break;
    }
  }

  /**
   * 点击返回按钮时发送支付结果并关闭页面
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    killSelf();
  }

  /**
   * 读取支付状态
   */
  @Override
  public void readData() {
    mPresenter.readTradeInfo();
  }

  private void refreshUI(boolean success, String msg) {
    mResultIcon.setImageResource(success ? R.drawable.ic_pay_result_success : R.drawable.ic_pay_result_failed);
    // A failure with an empty message falls back to the generic failure text.
    mResultText.setText(success ? "支付成功" : (TextUtils.isEmpty(msg) ? "支付失败" : msg));
    // The success label depends on is_cjfx; every failure offers the pay-again label.
    mResultBtn.setText(success ? (!is_cjfx ? "开始测评" : "查看报告") : "重新支付");
  }

  @Override
  public void processTradeStatus(boolean isSuccess, String message, int flag) {
    refreshUI(isSuccess, message);
    // Set after the UI update; the event itself is only sent later, in killSelf.
    mEventFlag = flag;
  }

  @Override
  public boolean isCjfx() {
    return is_cjfx;
  }

}
