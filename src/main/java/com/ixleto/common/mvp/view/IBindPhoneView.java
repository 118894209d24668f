/*
 * Callbacks for three steps, sending a code, validating it and updating the phone, each with a
 * success method and a failure method that carries a message.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IBindPhoneView extends BaseView {
    void onSendCodeSuccess();

    void onSendCodeFailed(String msg);

    void onValidateCodeSuccess();

    void onValidateCodeFailed(String msg);

    void onUpdatePhoneSuccess();

    void onUpdatePhoneFailed(String msg);
}
