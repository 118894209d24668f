/*
 * Carries out the payment detail calls by posting caller-built request params through ApiHelper
 * and passing the outcome to the UI callback. On success the detail JSON becomes a
 * PaymentDetailBean and the invoice reply becomes a Boolean. On failure the code and message pass
 * through unchanged.
 */
package com.ixleto.parent.mvp.model.api.pay;

import cn.belmeria.android.base.net.ApiHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.zenmevan.entity.payment.PaymentDetailBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayDetailModelImp extends BaseModel implements IPayDetailModel {

    @Inject
    public PayDetailModelImp(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getTradeDetailInfo(RequestParams params, final DataCallbackToUi<PaymentDetailBean> callbackToUi) {
        // Only params are sent, so the caller must already have set the target URL there, such as
        // QUERY_FEE_DETAIL_API.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // fastjson fills PaymentDetailBean from JSON fields with matching names and skips
                // fields it does not know.
                PaymentDetailBean bean = JSON.parseObject(result, PaymentDetailBean.class);
                callbackToUi.onSuccess(bean);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                callbackToUi.onFail(code, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    @Override
    public void setUpdateInvoiceInfo(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        // As with the detail query, the URL, here UPDATE_INVOICE_INFO_API, must already be set in
        // params.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // Boolean.valueOf gives true only for the text "true" in any letter case, so a
                // body such as 1 or {"success":true} becomes false.
                Boolean b= Boolean.valueOf(result);
                callbackToUi.onSuccess(b);
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                callbackToUi.onFail(code, msg);
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
