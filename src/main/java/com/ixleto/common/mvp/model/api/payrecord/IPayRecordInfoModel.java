/*
 * Contract for the payment-record detail model: two endpoint paths built on the
 * ApiConstants.PAY_HDKT base, and two asynchronous calls that report through IModel's
 * DataCallbackToUi.
 */
package com.ixleto.common.mvp.model.api.payrecord;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordInfoBean;

import org.xutils.http.RequestParams;

public interface IPayRecordInfoModel extends IModel {
    /**
     * Interface fields are implicitly public static final, so both paths are constants fixed when
     * the interface is initialised.
     */
    String payment_detail          = ApiConstants.PAY_HDKT + "/api/order/payment_detail/";
    String invoice = ApiConstants.PAY_HDKT + "/api/payer_trade_records/invoice/";



    void readPayRecordInfoData(RequestParams params, DataCallbackToUi<PayRecordInfoBean> callbackToUi);
    /**
     * 发票接口
     */
    void invoice(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);

}
