/*
 * Contract for the payment-record list model: one endpoint path on the ApiConstants.PAY_HDKT base
 * and one read call whose callback receives a list of PayRecordListBean.
 */
package com.ixleto.common.mvp.model.api.payrecord;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.payrecord.PayRecordListBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface IPayRecordListModel extends IModel {
    String page_payment_record = ApiConstants.PAY_HDKT + "/api/order/page_payment_record";


    void readPayRecordListData(RequestParams params, DataCallbackToUi<List<PayRecordListBean>> callbackToUi);
}
