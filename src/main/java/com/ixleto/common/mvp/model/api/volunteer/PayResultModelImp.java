/*
 * Reads a trade's status by sending params through the inherited apiHelper's getData and parsing
 * the body into a TradeStatusBean for the UI callback. The request target comes from params, and
 * both outcomes are dropped once the inherited isDestory flag is true.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.pay.bean.TradeStatusBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

public class PayResultModelImp extends BaseModel implements IPayResultModel {
    @Inject
    public PayResultModelImp(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public void readTradeInfo(RequestParams params, final DataCallbackToUi<TradeStatusBean> callbackToUi) {
        apiHelper.getData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                if (!isDestory) {
                    // Uncaught parse errors escape this callback instead of being reported through
                    // onFail.
                    TradeStatusBean bean = JSON.parseObject(result, TradeStatusBean.class);
                    callbackToUi.onSuccess(bean);
                }
            }

            @Override
            public void onRequestFailed(int code, String message) {
                if (!isDestory) {
                    callbackToUi.onFail(code, message);
                }
            }

            // Token refresh triggers nothing here.
            @Override
            public void onRefreshTokenSuccess() {

            }
        });
    }
}
