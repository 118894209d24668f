package com.ixleto.parent.mvp.model.api.pay;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.zenmevan.entity.payment.PaymentBean;

import org.xutils.http.RequestParams;

/**
 * 描述: 交易列表Model接口
 */

public interface IPayRecordModel extends IModel{

    //用户交易列表API接口
    String QUERY_TRADE_LIST_BY_USERID_API=ApiConstants.PAY_HDKT + "api/pay/web_pay/query_trade_list_by_userid";


    //获取用户交易列表
    void getUserTradeList(RequestParams params, DataCallbackToUi<PaymentBean> callbackToUi);
}
