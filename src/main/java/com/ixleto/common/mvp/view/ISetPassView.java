/*
 * Form contract supplying a phone number, a password and a repeated password, with
 * register-success and login-failure callbacks.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface ISetPassView extends BaseView {
    String getPhoneNumber();
    String getPassword();
    String getRepeatPassword();
    void registerSuccess();

    void loginFail();
}
