/*
 * Binds the five injected views of AdmitionReferenceActivity and releases them. bind looks up each
 * id in the given source through the finder and casts the found view into the matching field of
 * the target, and unbind sets the same fields back to null. The quoted field text only labels
 * errors, such as a required view that is absent.
 */
package com.ixleto.parent.ui.workbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenmevan.widgets.nicespinner.NiceSpinnerBlack;
import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;

public class AdmitionReferenceActivity$$ViewBinder<T extends AdmitionReferenceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a layout that lacks one of these ids fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_admit_info, "field 'admit_info'");
    target.admit_info = finder.castView(view, R.id.tv_admit_info, "field 'admit_info'");
    view = finder.findRequiredView(source, R.id.choose_area, "field 'areaSpinner'");
    target.areaSpinner = finder.castView(view, R.id.choose_area, "field 'areaSpinner'");
    view = finder.findRequiredView(source, R.id.choose_school_type, "field 'schoolSpinner'");
    target.schoolSpinner = finder.castView(view, R.id.choose_school_type, "field 'schoolSpinner'");
    view = finder.findRequiredView(source, R.id.linearLayout_message, "field 'linearLayout_message'");
    target.linearLayout_message = finder.castView(view, R.id.linearLayout_message, "field 'linearLayout_message'");
    view = finder.findRequiredView(source, R.id.lv_admition_reference, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_admition_reference, "field 'mListView'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so they must be bound again
   * before use.
   */
  @Override public void unbind(T target) {
    target.admit_info = null;
    target.areaSpinner = null;
    target.schoolSpinner = null;
    target.linearLayout_message = null;
    target.mListView = null;
  }
}
