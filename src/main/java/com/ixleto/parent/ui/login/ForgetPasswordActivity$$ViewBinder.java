/*
 * Wires the ForgetPasswordActivity layout to its fields and click handlers. bind looks up each
 * required view in source, stores most of them in the target's fields, and attaches listeners to
 * the get-code, back and next views. unbind clears the stored fields. The next button gets a
 * listener but no field, unlike on the bind-register screen.
 */
package com.ixleto.parent.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws when the id is missing from source, naming the field in the error message.
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    view.setOnClickListener(new ForgetGetValidateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forget_user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.forget_user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.valide_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.valide_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.password_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.password_num, "field 'passwordNum'");
    // The back and next views get only listeners, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
    view.setOnClickListener(new ForgetBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
    view.setOnClickListener(new ForgetNextClickListener(this, target));
  }

  /**
   * Leaves the listeners in place and drops only the field references.
   */
  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
