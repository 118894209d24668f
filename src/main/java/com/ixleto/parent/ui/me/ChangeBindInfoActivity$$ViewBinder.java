/*
 * Finds the name, ID-number, password and school-name views in the source, casts each to its
 * field's type and stores it on the activity. No click listeners are attached here, and unbind
 * clears the same four fields.
 */
package com.ixleto.parent.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class ChangeBindInfoActivity$$ViewBinder<T extends ChangeBindInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'et_id_num'");
    target.et_id_num = finder.castView(view, R.id.et_id_num, "field 'et_id_num'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    // schoolName is cast to a TextView, so it displays text rather than taking input. castView
    // fails if the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'schoolName'");
    target.schoolName = finder.castView(view, R.id.tv_school_name, "field 'schoolName'");
  }

  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_id_num = null;
    target.et_password = null;
    target.schoolName = null;
  }
}
