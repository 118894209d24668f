/*
 * Wires LoginActivity: bind stores the phone and password inputs in the target's fields and
 * attaches click listeners to the login, register and forgot-password views. unbind clears the two
 * fields. Every lookup is required, so a layout missing one of these ids fails in bind.
 */
package com.ixleto.parent.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'et_phoneNum'");
    target.et_phoneNum = finder.castView(view, R.id.et_phone_num, "field 'et_phoneNum'");
    view = finder.findRequiredView(source, R.id.et_pass_num, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_pass_num, "field 'et_password'");
    // These three views get listeners only and keep no field.
    view = finder.findRequiredView(source, R.id.bt_login, "method 'clickLogin'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_register, "method 'clickRegister'");
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_forget_account, "method 'clickForget'");
    view.setOnClickListener(new LoginForgetClickListener(this, target));
  }

  /**
   * The listeners stay attached; only the two input references are cleared.
   */
  @Override public void unbind(T target) {
    target.et_phoneNum = null;
    target.et_password = null;
  }
}
