/*
 * Wires the BindRegisterActivity layout to its fields and click handlers. bind looks up each
 * required view in source and casts it into the target's field. It also attaches listeners to the
 * get-code, next and back views. unbind later clears the field references. bind must run after the
 * layout is inflated, because every lookup is required.
 */
package com.ixleto.parent.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class BindRegisterActivity$$ViewBinder<T extends BindRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source; the description string is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    view = finder.findRequiredView(source, R.id.getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.getValidate, "field 'getValidate'");
    // The listener is given both the binder and the target; the description above names
    // clickGetValidate as the method it serves.
    view.setOnClickListener(new BindGetValidateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bindUserPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.bindUserPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.check_num, "field 'valideNum'");
    view = finder.findRequiredView(source, R.id.password_num, "field 'passwordNum'");
    target.passwordNum = finder.castView(view, R.id.password_num, "field 'passwordNum'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'clickNext'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view.setOnClickListener(new BindNextClickListener(this, target));
    // The back view gets only a listener and no field, so unbind has nothing of its own to clear.
    view = finder.findRequiredView(source, R.id.iv_left_this, "method 'clickLeft'");
    view.setOnClickListener(new BindBackClickListener(this, target));
  }

  /**
   * Clears only the field references; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
    target.passwordNum = null;
    target.bt_next = null;
  }
}
