/*
 * Declares an asynchronous password change, which takes request parameters the caller has already
 * built and reports a Boolean, plus an endpoint address joined onto the passport base.
 */
package com.ixleto.common.mvp.model.api.setting.contact;

import cn.belmeria.android.base.net.ApiConstants;

import com.ixleto.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IModifyPasswordModel extends IModel {
    String MODIFY_PASSWORD_API = ApiConstants.PASSPORT_HDKT + "api/account/modify_password";
    void modifyPassword(RequestParams params, DataCallbackToUi<Boolean> callbackToUi);
}
