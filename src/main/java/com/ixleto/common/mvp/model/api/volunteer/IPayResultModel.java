/*
 * Contract for reading a trade's status as a TradeStatusBean from the check_order_by_goods_code
 * endpoint on the PAY_HDKT base.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.pay.bean.TradeStatusBean;

import org.xutils.http.RequestParams;

public interface IPayResultModel extends IModel {
    String check_order_by_goods_code = ApiConstants.PAY_HDKT + "/api/order/check_order_by_goods_code/";

    void readTradeInfo(RequestParams params, DataCallbackToUi<TradeStatusBean> callbackToUi);
}
