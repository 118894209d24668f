/*
 * Binds the comment list screen's only view field, the pull-to-refresh list, by id and nulls it on
 * unbind, so the activity no longer holds that view.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class GradeCommentListActivity$$ViewBinder<T extends GradeCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_grade_comment, "field 'mListView'"), R.id.lv_grade_comment, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;

  }
}
