/*
 * Connects SearchWorkActivity's views to its fields and its back button to its method: bind looks
 * up each view by id in the source, casts it and stores it on the target, and unbind clears the
 * two stored fields.
 */
package com.ixleto.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmevan.widgets.nicespinner.NiceSpinnerWhite;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;

public class SearchWorkActivity$$ViewBinder<T extends SearchWorkActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_work_book, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.lv_work_book, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.csp_subject, "field 'subSpinner'");
    target.subSpinner = (NiceSpinnerWhite) finder.castView(view, R.id.csp_subject, "field 'subSpinner'");
    // The back image view gets a debouncing listener, so taps that arrive too close together do
    // not each call clickBack.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.subSpinner = null;
  }
}
