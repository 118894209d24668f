/*
 * Contract with three lookups: read the latest report id, check the question file, and read trade
 * status as a TradeStatusBean, with endpoints on the PAY_HDKT and TF_HDKT bases.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.pay.bean.TradeStatusBean;

import org.xutils.http.RequestParams;

/**
 * 天分测试须知
 */
public interface ITfTestNoteModel extends IModel{

    String check_order_by_goods_code = ApiConstants.PAY_HDKT + "/api/order/check_order_by_goods_code/";

    String search_latest_report_id = ApiConstants.PAY_HDKT + "/api/ability_evaluate_report/search_latest_report_id/";

    /**
     * Built on TF_HDKT without a leading slash, unlike the PAY_HDKT paths here.
     */
    String tfcg_dxzyql = ApiConstants.TF_HDKT + "tfcg_dxzyql";



    void readReportId(RequestParams params, DataCallbackToUi<String> callbackToUi);//读取天分测试的报告id

    void readTestQues(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);//检测题目文件

    void readTradeInfo(RequestParams params, DataCallbackToUi<TradeStatusBean> callbackToUi);
}
