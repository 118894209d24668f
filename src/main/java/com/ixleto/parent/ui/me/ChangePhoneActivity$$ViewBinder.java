/*
 * Binds the change-phone screen: finds the countdown label, the get-code text view, and the phone
 * and code inputs, and stores each on the activity. The get-code view, found by
 * R.id.tv_getValidate, also gets a GetCodeClickListener. unbind clears the four fields, and the
 * listener stays on its view.
 */
package com.ixleto.parent.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.secondNum, "field 'secondNum'");
    target.secondNum = finder.castView(view, R.id.secondNum, "field 'secondNum'");
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_getValidate, "field 'getValidate' and method 'clickGetValidate'");
    target.getValidate = finder.castView(view, R.id.tv_getValidate, "field 'getValidate'");
    view.setOnClickListener(
      new GetCodeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.et_phone_num, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.check_num, "field 'valideNum'");
    target.valideNum = finder.castView(view, R.id.check_num, "field 'valideNum'");
  }

  @Override public void unbind(T target) {
    target.secondNum = null;
    target.getValidate = null;
    target.userPhone = null;
    target.valideNum = null;
  }
}
