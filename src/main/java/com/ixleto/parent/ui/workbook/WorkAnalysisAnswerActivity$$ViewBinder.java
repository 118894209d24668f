/*
 * Binds the list view with id lv_work_analysis from the given source into the target activity's
 * mListView, failing through the finder when it is missing, and clears that field again on unbind.
 */
package com.ixleto.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;

import com.zenmevan.widgets.pull_refresh.PullToRefreshListView;
import com.ixleto.parent.R;

public class WorkAnalysisAnswerActivity$$ViewBinder<T extends WorkAnalysisAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_work_analysis, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_work_analysis, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
