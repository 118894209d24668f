/*
 * Fetches the payment-record list with a GET through the inherited ApiHelper. fastjson parses the
 * response as a JSON array of PayRecordListBean. Both the success result and any failure reach the
 * UI callback only while isDestory is false.
 */
package com.ixleto.common.mvp.model.api.payrecord;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;

import java.util.List;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayRecordListModelImp extends BaseModel implements IPayRecordListModel {


    @Inject
    public PayRecordListModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }


    @Override
    public void readPayRecordListData(RequestParams params, final DataCallbackToUi<List<PayRecordListBean>> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {

            @Override
            public void onRequestSuccess(String result) {


                if (!isDestory) {
                    // parseArray expects the body to be a top-level JSON array, and each element
                    // becomes one PayRecordListBean, kept in the array's order.
                    List<PayRecordListBean> bean = JSON.parseArray(result, PayRecordListBean.class);
                    callbackToUi.onSuccess(bean);
                }

            }

            @Override
            public void onRequestFailed(int errorCode, String errorMsg) {
                // Failures pass the error code and message through unchanged, so the UI sees
                // exactly what ApiHelper reported.
                if (!isDestory) {
                    callbackToUi.onFail(errorCode, errorMsg);
                }
            }

            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
