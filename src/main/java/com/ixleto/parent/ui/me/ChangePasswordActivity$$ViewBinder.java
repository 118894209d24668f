/*
 * Binds the password-reset screen: finds the countdown label, the get-code button, and the phone,
 * code and password inputs, and stores each on the activity. The get-code view is both stored and
 * given a ValidateClickListener. unbind clears all five fields but leaves the listener on its
 * view.
 */
package com.ixleto.parent.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    // findRequiredView throws if R.id.getValidate is missing. The listener is attached to this
    // same view right after the cast.
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    view.setOnClickListener(
      new ValidateClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.et_phone_num, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.check_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.et_pass_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.et_pass_num, "field 'passwordNum'");
  }

  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
  }
}
