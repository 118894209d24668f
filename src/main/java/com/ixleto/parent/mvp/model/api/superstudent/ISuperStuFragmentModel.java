/*
 * Defines the model contract for the Xb topic list plus two write actions, praise and jubao. The
 * list URL builds on ApiConstants.SXT_HDKT while both actions build on ApiConstants.CMS_HDKT, and
 * every method answers through DataCallbackToUi.
 */
package com.ixleto.parent.mvp.model.api.superstudent;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.superstudent.XbTopicInfoDataBean;

import org.xutils.http.RequestParams;

public interface ISuperStuFragmentModel extends IModel {

    /**
     * 学霸话题列表
     */
    String list_xbs_comment = ApiConstants.SXT_HDKT + "api/app_sxt_xbs/list_xbs_comment";

    void readListData(RequestParams postParams, DataCallbackToUi<XbTopicInfoDataBean> dataCallbackToUi);

    /**
     * 点赞
     */
    String create_operation = ApiConstants.CMS_HDKT + "api/operation/create_operation";

    /**
     * Declared with a Boolean result rather than a parsed bean, so callers get a yes rather than
     * server data.
     */
    void praise(RequestParams postParams, DataCallbackToUi<Boolean> dataCallbackToUi);

    /**
     * 举报
     */
    String create_accusation = ApiConstants.CMS_HDKT + "/api/accusation/create_accusation";

    /**
     * Declared with a String result, so the caller receives text rather than a parsed bean.
     */
    void jubao(RequestParams postParams, DataCallbackToUi<String> dataCallbackToUi);
}
