/*
 * Contract for logging in, which yields a TokenInfoBean, and for the related account requests.
 * These read the role list and account details, check whether the account is bound, and send and
 * verify a code.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import cn.belmeria.android.base.net.bean.TokenInfoBean;

import com.ixleto.common.mvp.base.IModel;
import com.ixleto.common.mvp.model.bean.AccountInfoBean;
import com.ixleto.common.mvp.model.bean.RoleBean;

import java.util.List;

import org.xutils.http.RequestParams;

public interface ILoginModel extends IModel {

    void login(RequestParams requestParams, DataCallbackToUi<TokenInfoBean> callbackToUi);

    void readRoleInfo(RequestParams requestParams, DataCallbackToUi<List<RoleBean>> callbackToUi);

    void readAccountInfoBean(RequestParams requestParams, DataCallbackToUi<AccountInfoBean> callbackToUi);

    void checkIsBind(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void sendCode(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void authCode(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);
}
