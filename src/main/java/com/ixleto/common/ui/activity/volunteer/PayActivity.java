/*
 * Confirms a single-item order and pays for it through the Alipay SDK. init rejects an empty
 * productJson, initData parses the trade and product extras and requires exactly one order item,
 * readData asks the presenter for product details, and processProductInfo fills the views. The pay
 * button leads to checkPay and presenter.createOrder. createOrderSuccess then runs PayTask.payV2
 * on a worker thread and posts the result map to mHandler, which turns it into a message for
 * jumpToResultActivity. mPaying and the button's enabled state are shared by createOrderSuccess,
 * the handler and dismissProgressDialog.
 */
package com.ixleto.common.ui.activity.volunteer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.belmeria.android.base.di.component.AppComponent;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.ui.BaseApplication;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.ixleto.common.R;
import com.ixleto.common.di.component.DaggerPayComponent;
import com.ixleto.common.di.module.PayModule;
import com.ixleto.common.mvp.presenter.volunteer.PayPresenter;
import com.ixleto.common.mvp.view.volunteer.IPayView;
import com.ixleto.common.pay.bean.AlipayAppResponse;
import com.ixleto.common.pay.bean.AlipayResult;
import com.ixleto.common.pay.bean.OrderItemBean;
import com.ixleto.common.pay.bean.ProductInfoBean;
import com.ixleto.common.pay.bean.SxTradeInfoBean;
import com.ixleto.common.pay.bean.TradeResponse;
import com.ixleto.common.pay.bean.TradeStatusBean;
import com.ixleto.common.ui.BaseLoadDataActivity;
import com.ixleto.common.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(resName = "activity_pay")
public class PayActivity extends BaseLoadDataActivity<PayPresenter> implements IPayView {

  @ViewById(resName = "id_iv_product_pic")
  ImageView product_pic;
  @ViewById(resName = "id_cb_pay_type_wx")
  ImageView cbPayWayWx;
  @ViewById(resName = "id_cb_pay_type_ali")
  ImageView cbPayWayAli;
  @ViewById(resName = "id_tv_price_top")
  TextView tvPriceTop;
  @ViewById(resName = "id_tv_price_bottom")
  TextView tvPriceBottom;
  @ViewById(resName = "id_tv_product_name")
  TextView tvProductName;
  @ViewById(resName = "id_tv_product_desc")
  TextView tvProductDesc;
  @ViewById(resName = "id_btn_pay_confirm")
  Button mPayBtn;
  /**
   * A JSON array of OrderItemBean that must hold exactly one element, or the screen closes.
   */
  @Extra("EXTRA_KEY_TRADE_JSON")
  String productJson;
  /**
   * Optional; when it carries an order number, checkPay sends it with the new trade.
   */
  @Extra("EXTRA_KEY_TRADE_INFO_JSON")
  String tradeJson;
  /**
   * Selects the hint text and the fallback picture here, and is forwarded to the result screen.
   */
  @Extra("IS_CJFX")
  boolean is_cjfx;
  @ViewById(resName = "tv_tftest_hint")
  TextView tv_tftest_hint;
  // 1 = 支付宝, 2 = 微信
  private int mPayType = 1;
  private List<OrderItemBean> mOrderItems;
  private TradeStatusBean mTradeStatusBean;
  /**
   * True from createOrderSuccess until the SDK result reaches mHandler; while it is set,
   * dismissProgressDialog leaves the button disabled.
   */
  private boolean mPaying;
  ImageLoader mImageLoader;

  @AfterViews
  void init() {
    initToolbar();
    initStatusLayout();

    setTitle("确认订单", true, false);

    mImageLoader = BaseApplication.getInstance().getAppComponent().imageLoader();

    // On an empty extra the screen closes before the click listener is attached or initData runs.
    if(TextUtils.isEmpty(productJson)){
      showToast("加载商品信息失败。");
      finish();
    }else{
      mPayBtn.setOnClickListener(this);

      initData();
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerPayComponent.builder().appComponent(appComponent).payModule(new PayModule(this)).build().inject(this);
  }


  private void initData() {

    if (is_cjfx) {
      tv_tftest_hint.setText(StringUtils.getStringFromValueXml(mContext, R.string.cjfx_pay_hint));
    } else {
      tv_tftest_hint.setText(StringUtils.getStringFromValueXml(mContext, R.string.tfcg_pay_hint));
    }

    if (!TextUtils.isEmpty(tradeJson)) {
      mTradeStatusBean = JSON.parseObject(tradeJson, TradeStatusBean.class);
    }
    try {
      mOrderItems = JSON.parseArray(productJson, OrderItemBean.class);
      // Any count but one fails, for example "[]" gives size 0; malformed JSON throws and reaches
      // the catch, which shows the same toast.
      if (mOrderItems == null || mOrderItems.size() != 1) {
        showToast("加载商品信息失败。");
        finish();
      }
      else {
        readData();
      }
    } catch (Exception e) {
      e.printStackTrace();
      showToast("加载商品信息失败。");
      finish();
    }

  }

  private static final int SDK_PAY_FLAG = 1;

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {
      // Done before the switch so that every result, success or not, ends the paying state.
      mPaying = false;
      mPayBtn.setEnabled(true);
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          @SuppressWarnings("unchecked")
          AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);

          String resultInfo = payResult.getResult();
          TradeResponse tradeResponse = null;

          if (!TextUtils.isEmpty(resultInfo)) {
            AlipayAppResponse payResponse = JSON.parseObject(resultInfo, AlipayAppResponse.class);
            if (payResponse != null) {
              tradeResponse = payResponse.getAlipay_trade_app_pay_response();
            }
          }

          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            // A null message leaves the result extra out, so PayResultActivity queries the trade
            // status itself.
            jumpToResultActivity(null);
          } else {
            String memo = payResult.getMemo();
            // With no memo, a response carrying both trade_no and out_trade_no is still treated
            // like success; otherwise the generic failure text is shown. With a memo, status S and
            // memo M become "[S]M".
            if (TextUtils.isEmpty(memo)) {
              if (tradeResponse != null && !TextUtils.isEmpty(tradeResponse.getTrade_no())
                  && !TextUtils.isEmpty(tradeResponse.getOut_trade_no())) {
                jumpToResultActivity(null);
              } else {
                jumpToResultActivity("支付失败");
              }
            } else {
              jumpToResultActivity("[" + resultStatus + "]" + memo);
            }
          }
          break;
        }
        default:
          break;
      }
    }
  };

  @Override
  public void readData() {
    // mOrderItems holds exactly one item here, as checked in initData; the presenter answers
    // through processProductInfo.
    mPresenter.readProductInfo(mOrderItems.get(0));
  }

  /**
   * 处理商品信息
   * @param productInfoBean
   */
  @Override
  public void processProductInfo(ProductInfoBean productInfoBean) {
    double price = productInfoBean.getPrice();
    // The name is copied into the order item so the later createOrder request carries it.
    mOrderItems.get(0).setGoodsName(productInfoBean.getName());

    // The double is appended in Java's default form, so 9.9 shows as "¥ 9.9 元" and 10 shows as "¥
    // 10.0 元".
    tvPriceTop.setText("¥ " + price + " 元");
    tvPriceBottom.setText("¥ " + price + " 元");

    tvProductName.setText(productInfoBean.getName());
    tvProductDesc.setText(productInfoBean.getDescription());

    // A non-null picture loads with ic_default_banner as placeholder; otherwise the fixed image
    // depends on is_cjfx.
    if(productInfoBean.getPicture() != null){
      mImageLoader.displayImage(productInfoBean.getPicture(),R.mipmap.ic_default_banner,product_pic);
    }else{
      if(!is_cjfx){
        product_pic.setImageResource(R.mipmap.bg_volunteer_top);
      }else{
        product_pic.setImageResource(R.mipmap.ic_default_banner);
      }
    }
  }

  @Override
  public void createOrderSuccess(String orderresult) {
    // Set before the worker starts so the button stays disabled for the whole payment, even if a
    // progress dialog closes in the meantime.
    mPaying = true;
    mPayBtn.setEnabled(false);
    Runnable payRunnable = new Runnable() {

      @Override
      public void run() {
        PayTask alipay = new PayTask(PayActivity.this);
        // payV2 blocks until the payment flow returns, which is why it runs on payThread rather
        // than on the main thread.
        Map<String, String> result = alipay.payV2(orderresult, true);
        Log.i("msp", result.toString());

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        mHandler.sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  private void jumpToResultActivity(String msg) {
    Intent intent = new Intent(this, PayResultActivity_.class);
    intent.putExtra("IS_CJFX", is_cjfx);
    if (!TextUtils.isEmpty(msg)) {
      intent.putExtra("EXTRA_KEY_PAY_RESULT_MSG", msg);
    }
    startActivity(intent);
    // Finishing keeps this page off the back stack once the result screen opens.
    finish();
  }

  @Override
  public void dismissProgressDialog() {
    super.dismissProgressDialog();
    // Every request that closes the progress dialog re-enables the button unless a payment is
    // running, so a failed createOrder can be retried.
    if (!mPaying) {
      mPayBtn.setEnabled(true);
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    if (view.getId() == R.id.id_btn_pay_confirm) {
      checkPay();
    }
  }

  /**
   * 开始支付
   */
  private void checkPay() {
    // A value of 2 only shows a toast, 1 starts the order request, and any other value asks the
    // user to choose a method.
    if (mPayType == 2) {
      showToast("微信支付暂不支持。");
    } else if (mPayType == 1) {
      // Disabled here to block repeat taps; dismissProgressDialog enables it again unless mPaying
      // is set.
      mPayBtn.setEnabled(false);
      SxTradeInfoBean sxTradeInfoBean = new SxTradeInfoBean(mPayType);
      sxTradeInfoBean.setOrderItems(mOrderItems);
      // The order number from tradeJson is reused when present; otherwise it is left unset.
      if (mTradeStatusBean != null) {
        String orderNo = mTradeStatusBean.getOrderNo();
        if (!TextUtils.isEmpty(orderNo)) {
          sxTradeInfoBean.setOrderNo(orderNo);
        }
      }

      mPresenter.createOrder(sxTradeInfoBean);

    } else {
      Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
    }
  }


}
