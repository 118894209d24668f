/*
 * Login screen contract exposing phone-code and password inputs, a login type and a boolean flag.
 * It also has callbacks for register, success, code sent and switching with a clear.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface ILoginView extends BaseView {
    void toRegister();

    void loginSuccess();

    void sendCodeSuccess();

    void toPassLoginAndClear();

    String getPhoneLoginPhone();

    String getPhoneLoginCode();

    String getPassLoginUserName();

    String getPassLoginPass();

    int getLoginType();

    boolean isVectorLogin();
}
