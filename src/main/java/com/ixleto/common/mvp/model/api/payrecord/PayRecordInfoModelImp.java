/*
 * Loads one payment record and sends invoice requests through the ApiHelper inherited from
 * BaseModel. A detail read goes out as a GET, and fastjson parses the response into a
 * PayRecordInfoBean. An invoice goes out as a POST, and its response body is read as a boolean.
 * Every success and failure callback checks isDestory first, so once that flag is set, results are
 * dropped and the UI callback is not called.
 */
package com.ixleto.common.mvp.model.api.payrecord;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordInfoBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayRecordInfoModelImp extends BaseModel implements IPayRecordInfoModel {


    @Inject
    public PayRecordInfoModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readPayRecordInfoData(RequestParams params, final DataCallbackToUi<PayRecordInfoBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {


                // Parsing happens inside the isDestory check, so no work is spent on a response
                // that would be discarded anyway.
                if (!isDestory) {
                    PayRecordInfoBean bean = JSON.parseObject(result, PayRecordInfoBean.class);
                    callbackToUi.onSuccess(bean);
                }

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {

                if (!isDestory) {
                    callbackToUi.onFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }

    /**
     * 发票接口
     */
    @Override
    public void invoice(RequestParams params, final DataCallbackToUi<Boolean> callbackToUi) {
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String response) {
                if (!isDestory) {

                    try {
                        // Boolean.parseBoolean returns true only for the text true, in any letter
                        // case. A body such as 1, yes, an empty string or null gives false.
                        callbackToUi.onSuccess(Boolean.parseBoolean(response));
                    } catch (Exception e) {
                        callbackToUi.onSuccess(false);
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String response) {
                if (!isDestory) {
                    callbackToUi.onFail(code, response);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
