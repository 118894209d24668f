/*
 * Declares the single call that reads the history test list, with list_xbs_exam as its endpoint
 * under the ApiConstants.SXT_HDKT base.
 */
package com.ixleto.common.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.superstudent.XbTestInfoDataBean;

import org.xutils.http.RequestParams;

public interface IHistoryTestModel extends IModel {
    String list_xbs_exam = ApiConstants.SXT_HDKT + "api/app_sxt_xbs/list_xbs_exam";

    /**
     * 读取历史测试列表
     * @param params
     * @param callbackToUi
     */
    void readTestListData(RequestParams params,
                          DataCallbackToUi<XbTestInfoDataBean> callbackToUi);
}
