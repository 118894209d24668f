/*
 * Handles two payment steps for a view: reading a product's details by its code, and creating an
 * order from trade info. Each method first shows a loading state or a progress dialog on
 * mRootView, then sends a request through mModel. The callback clears that state and reports
 * either success or an error message. The product URL is the model's get_by_code prefix with the
 * code appended, and the order is posted as JSON that fastjson builds from SxTradeInfoBean.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.api.volunteer.IPayModel;
import com.ixleto.common.mvp.view.volunteer.IPayView;
import com.ixleto.common.pay.bean.OrderItemBean;
import com.ixleto.common.pay.bean.ProductInfoBean;
import com.ixleto.common.pay.bean.SxTradeInfoBean;
import com.ixleto.common.utils.IHttpUtils;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayPresenter extends BaseNewPresenter<IPayModel, IPayView> {

    @Inject
    public PayPresenter(IPayModel iPayModel, IPayView iPayView) {
        super(iPayModel, iPayView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }


    public void readProductInfo(OrderItemBean orderItemBean) {
        mRootView.showLoading();
        // This is plain concatenation: a code such as "A1" is appended as-is, with no encoding and
        // no separator.
        String url = mModel.get_by_code + orderItemBean.getCode();
        mModel.readProductInfo(new RequestParams(url), new IModel.DataCallbackToUi<ProductInfoBean>() {
            @Override
            public void onSuccess(ProductInfoBean productInfoBean) {
                // A null product counts as a failure even when the call succeeded, and the view
                // shows the fixed "could not read product info" message.
                if (productInfoBean == null) {
                    mRootView.showLoadFail("读取商品信息失败");
                } else {
                    mRootView.showLoadSuccess();
                    mRootView.processProductInfo(productInfoBean);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.showLoadFail(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });


    }


    public void createOrder(SxTradeInfoBean sxTradeInfoBean) {
        mRootView.showProgressDialog("订单生成中...");
        IHttpUtils httpUtils = new IHttpUtils();
        RequestParams requestParams = httpUtils.getParams(mModel.create_order, JSON.toJSONString(sxTradeInfoBean));
        mModel.createOrder(requestParams, new IModel.DataCallbackToUi<String>() {
            @Override
            public void onSuccess(String s) {
                // The body string is the order result passed to createOrderSuccess, and a null or
                // empty string counts as failure. Both branches dismiss the dialog opened at the
                // start of createOrder.
                if (TextUtils.isEmpty(s)) {
                    mRootView.dismissProgressDialog();
                    mRootView.showToast("订单生成失败");
                } else {
                    mRootView.dismissProgressDialog();
                    mRootView.createOrderSuccess(s);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                mRootView.dismissProgressDialog();
                mRootView.showToast(errorMsg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
