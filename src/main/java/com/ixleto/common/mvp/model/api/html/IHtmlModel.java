/*
 * Contract for the praise request, with the operation-creation endpoint built on the CMS base
 * constant.
 */
package com.ixleto.common.mvp.model.api.html;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IHtmlModel extends IModel {

    String create_operation = ApiConstants.CMS_HDKT + "/api/operation/create_operation";
    void praise(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);
}
