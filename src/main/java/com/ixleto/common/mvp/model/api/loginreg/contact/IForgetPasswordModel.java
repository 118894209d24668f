/*
 * Contract for the password-reset requests: checking a phone number, sending and verifying a code,
 * and submitting the reset, each answering through a Boolean callback.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import com.ixleto.common.mvp.base.IModel;

import org.xutils.http.RequestParams;

public interface IForgetPasswordModel extends IModel {

    void authPhoneNum(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void sendCode(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void authCode(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);

    void forgetPassword(RequestParams requestParams, DataCallbackToUi<Boolean> callbackToUi);
}
