/*
 * Fetches a user's trade list by posting the caller's request params through ApiHelper. A
 * successful JSON reply is turned into a PaymentBean, and failures are passed on with their code
 * and message.
 */
package com.ixleto.parent.mvp.model.api.pay;

import cn.belmeria.android.base.net.ApiHelper;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.base.BaseModel;
import com.zenmevan.entity.payment.PaymentBean;

import javax.inject.Inject;

import org.xutils.http.RequestParams;

/**
 * 描述: 交易列表接口实现类
 */

public class PayRecordModelImp extends BaseModel implements IPayRecordModel {

    @Inject
    public PayRecordModelImp(ApiHelper apiHelper) {
        super(apiHelper);
    }

    @Override
    public void getUserTradeList(RequestParams params, final DataCallbackToUi<PaymentBean> callbackToUi) {
        // The URL travels inside params, so the caller must set QUERY_TRADE_LIST_BY_USERID_API
        // there before calling.
        apiHelper.postData(params, false, new ApiHelper.ApiCallback() {
            @Override
            public void onRequestSuccess(String result) {
                // fastjson fills PaymentBean from JSON fields with matching names and ignores any
                // unmatched ones.
                PaymentBean bean = JSON.parseObject(result, PaymentBean.class);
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

}
