/*
 * Load-data view told when test questions were read, given a report id, and handed trade data:
 * product id, trade status and coupon, address and give flags.
 */
package com.ixleto.common.mvp.view.volunteer;

import com.ixleto.common.mvp.base.BaseLoadDataView;
import com.ixleto.common.pay.bean.TradeStatusBean;

/**
 * <p>
 * 描述: 通知视图
 * </p>
 */
public interface ITfTestNoteView extends BaseLoadDataView {

    void readTestQuesSuccess();

    void processReadReportId(String reportId);

    void setTradeData(String productId, TradeStatusBean tradeStatus, boolean hasCoupon, boolean hasAddress, boolean hasGive);
}
