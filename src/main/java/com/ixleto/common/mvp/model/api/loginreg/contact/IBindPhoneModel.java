/*
 * Contract for sending an SMS code to a phone number, validating that code, and updating the
 * account's number, each answering through a Boolean callback.
 */
package com.ixleto.common.mvp.model.api.loginreg.contact;

import com.ixleto.common.mvp.base.IModel;

public interface IBindPhoneModel extends IModel {

    void sendSmsCode(String phoneNum, DataCallbackToUi<Boolean> callback);

    void validateSmsCode(String phoneNum, String code, DataCallbackToUi<Boolean> callback);

    void updatePhoneNumber(String phoneNum, DataCallbackToUi<Boolean> callback);
}
