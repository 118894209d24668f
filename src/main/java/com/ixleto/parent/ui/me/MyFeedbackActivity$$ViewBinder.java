/*
 * Binds the feedback text field and attaches a SubmitClickListener, built from this binder and the
 * activity, to the submit button; unbind clears only the text field.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class MyFeedbackActivity$$ViewBinder<T extends MyFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mySuggestion = finder.castView((View) finder.findRequiredView(source, R.id.et_my_suggestion, "field 'mySuggestion'"), R.id.et_my_suggestion, "field 'mySuggestion'");
    // The submit button is not kept in a field; it is looked up only to receive the listener.
    View view = finder.findRequiredView(source, R.id.bt_submit, "method 'clickSubmit'");
    view.setOnClickListener(
      new SubmitClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.mySuggestion = null;
  }
}
