/*
 * Binds ExamAnalysisActivity's pull-to-refresh list by id into mListView and clears that reference
 * in unbind; bind throws if the id is missing from the layout.
 */
package com.ixleto.parent.ui.workbook;

import android.view.View;

import com.ixleto.parent.R;

public class ExamAnalysisActivity$$ViewBinder<T extends ExamAnalysisActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
