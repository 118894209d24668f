/*
 * Contract for registering an account, answered with a Boolean, and for logging in, answered with
 * a TokenInfoBean.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import cn.belmeria.android.base.net.bean.TokenInfoBean;

import com.ixleto.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface ISetPassModel extends IModel {

    void register(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void login(RequestParams requestParams, DataCallbackToUi<TokenInfoBean> callbackToUi);
}
