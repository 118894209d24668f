/*
 * Contract for loading the user's analysis list as one MyAnalysisDataBean through a callback; the
 * URL joins the CMS_HDKT base with the search path.
 */
package com.ixleto.common.mvp.model.api.me.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.me.MyAnalysisDataBean;

import org.xutils.http.RequestParams;

public interface IMyAnalysisModel extends IModel {
    String search_my_analysis_list = ApiConstants.CMS_HDKT + "api/activity_analysis/search_my_analysis_list";

    void readTestListData(RequestParams params, DataCallbackToUi<MyAnalysisDataBean> callbackToUi);

}
