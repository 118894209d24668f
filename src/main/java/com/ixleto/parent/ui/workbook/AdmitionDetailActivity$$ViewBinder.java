/*
 * Connects AdmitionDetailActivity's school header to its layout. bind finds each of the seven
 * required TextViews by id in the source view and casts it into the matching target field, and
 * unbind sets those same fields back to null. Several field names differ from their ids (for
 * example, tv_school_name lands in school_name), so a renamed field or id must be changed on both
 * sides.
 */
package com.ixleto.parent.ui.workbook;

import android.view.View;

import butterknife.ButterKnife;

import com.ixleto.parent.R;

public class AdmitionDetailActivity$$ViewBinder<T extends AdmitionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'school_name'");
    target.school_name = finder.castView(view, R.id.tv_school_name, "field 'school_name'");
    view = finder.findRequiredView(source, R.id.tv_is_985, "field 'is_985'");
    target.is_985 = finder.castView(view, R.id.tv_is_985, "field 'is_985'");
    view = finder.findRequiredView(source, R.id.tv_is_211, "field 'is_211'");
    target.is_211 = finder.castView(view, R.id.tv_is_211, "field 'is_211'");
    view = finder.findRequiredView(source, R.id.tv_ratio, "field 'ratio'");
    target.ratio = finder.castView(view, R.id.tv_ratio, "field 'ratio'");
    view = finder.findRequiredView(source, R.id.tv_total_name, "field 'total_name'");
    target.total_name = finder.castView(view, R.id.tv_total_name, "field 'total_name'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'total_num'");
    target.total_num = finder.castView(view, R.id.tv_total_num, "field 'total_num'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
  }

  @Override public void unbind(T target) {
    target.school_name = null;
    target.is_985 = null;
    target.is_211 = null;
    target.ratio = null;
    target.total_name = null;
    target.total_num = null;
    target.tv_area = null;
  }
}
