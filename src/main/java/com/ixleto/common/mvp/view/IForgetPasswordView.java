/*
 * Callbacks for a password reset flow: code sent, code rejected and password updated.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IForgetPasswordView extends BaseView {
    void sendCodeSuccess();

    void authCodeFail();

    void updateSuccess();
}
