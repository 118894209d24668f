/*
 * Assigns a QueryGradeFragment's WebView and error TextView from an inflated view hierarchy on
 * bind, and drops both references on unbind so the fragment stops holding those views.
 */
package com.ixleto.parent.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class QueryGradeFragment$$ViewBinder<T extends QueryGradeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted field name only
    // labels that failure.
    view = finder.findRequiredView(source, R.id.wv_query_grade, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_query_grade, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.tv_error = null;
  }
}
