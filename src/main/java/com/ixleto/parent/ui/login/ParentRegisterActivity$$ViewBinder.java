/*
 * Wires the parent registration screen. bind finds the name and ID-number inputs in the source and
 * stores them on the activity, then attaches click listeners to the next and back buttons. unbind
 * clears only the two input fields and leaves both listeners on their views.
 */
package com.ixleto.parent.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class ParentRegisterActivity$$ViewBinder<T extends ParentRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted description is
    // put into that error message.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_id_num, "field 'et_idNum'");
    target.et_idNum = finder.castView(view, R.id.et_id_num, "field 'et_idNum'");
    view = finder.findRequiredView(source, R.id.bt_next, "method 'clickNext'");
    view.setOnClickListener(
      new ParentRegisterNextClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickLeft'");
    view.setOnClickListener(
      new ParentRegisterBackClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_idNum = null;
  }
}
