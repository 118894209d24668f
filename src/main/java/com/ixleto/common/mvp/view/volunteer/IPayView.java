/*
 * Load-data view that receives product details and, once an order is created, its order number.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.pay.bean.ProductInfoBean;

public interface IPayView extends BaseLoadDataView {
    void processProductInfo(ProductInfoBean productInfoBean);

    void createOrderSuccess(String orderNo);
}
