/*
 * Implements the payment contract over the inherited apiHelper. readProductInfo sends params with
 * getData and parses the body into one ProductInfoBean, while createOrder sends params with
 * postData and passes the body on as a plain string. In both calls the request target comes from
 * params. Success or failure reaches the UI callback only while the inherited isDestory flag is
 * false.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.pay.bean.ProductInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayModelImp extends BaseModel implements IPayModel {
    @Inject
    public PayModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readProductInfo(RequestParams params, final DataCallbackToUi<ProductInfoBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // parseObject expects a single JSON object, and a parse error is not caught,
                    // so it escapes this callback rather than reaching onFail.
                    ProductInfoBean bean = JSON.parseObject(result, ProductInfoBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Nothing to do after a token refresh.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void createOrder(RequestParams params, final DataCallbackToUi<String> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // No parsing: the presenter receives the raw response text.
                    callbackToUi.onSuccess(result);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
