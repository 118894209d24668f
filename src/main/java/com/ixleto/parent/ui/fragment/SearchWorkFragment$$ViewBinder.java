/*
 * Assigns a SearchWorkFragment's pull-to-refresh list and subject spinner from an inflated view
 * hierarchy on bind, and clears both fields on unbind so the fragment stops holding those views.
 */
package com.ixleto.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class SearchWorkFragment$$ViewBinder<T extends SearchWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing from the layout; the quoted name only labels that
    // failure.
    view = finder.findRequiredView(source, R.id.lv_work_book, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_work_book, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.csp_subject, "field 'subSpinner'");
    target.subSpinner = finder.castView(view, R.id.csp_subject, "field 'subSpinner'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.subSpinner = null;
  }
}
