/*
 * Contract for payment detail data: two endpoint paths built on the PAY_HDKT base, plus a
 * fee-detail query and an invoice update, both answering through a DataCallbackToUi.
 */
package com.ixleto.parent.mvp.model.api.pay;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.zenmevan.entity.payment.PaymentDetailBean;

import org.xutils.http.RequestParams;

/**
 * 描述: 缴费明细接口
 */

public interface IPayDetailModel extends IModel{

    //缴费明细
    String QUERY_FEE_DETAIL_API= ApiConstants.PAY_HDKT + "api/pay/web_pay/query_fee_detail";

    //更新发票信息
    String UPDATE_INVOICE_INFO_API = ApiConstants.PAY_HDKT+"pay/api/pay/web_pay/update_invoice_info";

    void getTradeDetailInfo(RequestParams params, DataCallbackToUi<PaymentDetailBean> callbackToUi);

    /**
     * Unlike the detail query, this callback receives a plain Boolean outcome rather than a parsed
     * bean.
     */
    void setUpdateInvoiceInfo(RequestParams params,DataCallbackToUi<Boolean> callbackToUi);
}
