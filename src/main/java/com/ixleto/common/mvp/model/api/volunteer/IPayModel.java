/*
 * Payment contract with two endpoints on the PAY_HDKT base, one to read a product's information
 * and one to create an order, each result going to a UI callback.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.pay.bean.ProductInfoBean;

import org.xutils.http.RequestParams;

/**
 * 支付
 */
public interface IPayModel extends IModel{
    String get_by_code = ApiConstants.PAY_HDKT + "/api/goods/get_by_code/";//读取商品信息
    String create_order = ApiConstants.PAY_HDKT + "/api/order/create_order";//创建订单

    void readProductInfo(RequestParams params, DataCallbackToUi<ProductInfoBean> callbackToUi);

    /**
     * The order result arrives as the raw response string, not as a parsed bean.
     */
    void createOrder(RequestParams params, DataCallbackToUi<String> callbackToUi);
}
