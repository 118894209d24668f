/*
 * Connects the view fields of SchoolAdmitionFragment to views in its layout. bind looks up each id
 * in source through the ButterKnife Finder, casts the view and stores it in the matching field.
 * unbind sets the same nine fields back to null.
 */
package com.ixleto.parent.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixleto.parent.R;
import com.ixleto.common.widget.VerticalProgressBar;

/**
 * The target's fields have package access, so this class in the same package can assign them
 * directly.
 */
public class SchoolAdmitionFragment$$ViewBinder<T extends SchoolAdmitionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so every bound
   * view must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linearLayout_statistics, "field 'linearLayout_statistics'");
    target.linearLayout_statistics = finder.castView(view, R.id.linearLayout_statistics, "field 'linearLayout_statistics'");
    view = finder.findRequiredView(source, R.id.progressbar_me, "field 'progressbar_me'");
    target.progressbar_me = finder.castView(view, R.id.progressbar_me, "field 'progressbar_me'");
    view = finder.findRequiredView(source, R.id.progressbar_average, "field 'progressbar_average'");
    target.progressbar_average = finder.castView(view, R.id.progressbar_average, "field 'progressbar_average'");
    view = finder.findRequiredView(source, R.id.progressbar_low, "field 'progressbar_low'");
    target.progressbar_low = finder.castView(view, R.id.progressbar_low, "field 'progressbar_low'");
    view = finder.findRequiredView(source, R.id.progressbar_high, "field 'progressbar_high'");
    target.progressbar_high = finder.castView(view, R.id.progressbar_high, "field 'progressbar_high'");
    view = finder.findRequiredView(source, R.id.tv_me_ratio, "field 'me_ratio'");
    target.me_ratio = finder.castView(view, R.id.tv_me_ratio, "field 'me_ratio'");
    view = finder.findRequiredView(source, R.id.tv_low_ratio, "field 'low_ratio'");
    target.low_ratio = finder.castView(view, R.id.tv_low_ratio, "field 'low_ratio'");
    view = finder.findRequiredView(source, R.id.tv_average_ratio, "field 'average_ratio'");
    target.average_ratio = finder.castView(view, R.id.tv_average_ratio, "field 'average_ratio'");
    view = finder.findRequiredView(source, R.id.tv_high_ratio, "field 'high_ratio'");
    target.high_ratio = finder.castView(view, R.id.tv_high_ratio, "field 'high_ratio'");
  }

  /**
   * Clears every field set in bind so the fragment keeps no references to the old views.
   */
  @Override public void unbind(T target) {
    target.linearLayout_statistics = null;
    target.progressbar_me = null;
    target.progressbar_average = null;
    target.progressbar_low = null;
    target.progressbar_high = null;
    target.me_ratio = null;
    target.low_ratio = null;
    target.average_ratio = null;
    target.high_ratio = null;
  }
}
