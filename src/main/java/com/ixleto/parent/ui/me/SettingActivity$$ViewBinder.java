/*
 * Connects SettingActivity to its inflated layout through ButterKnife. bind looks up three views
 * by id and casts them into the activity's fields. It then gives five rows debounced click
 * listeners that call the matching activity methods. unbind clears only the three field
 * references, and the listeners stay on the views.
 */
package com.ixleto.parent.ui.me;

import android.view.View;

import com.ixleto.parent.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws, using the quoted description, if an id is missing from source, so
   * every id here must exist in the layout passed to ButterKnife.bind.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    target.iv_head_portrait = finder.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tb_picture, "field 'mIsLoadPictureTB'");
    target.mIsLoadPictureTB = finder.castView(view, R.id.tb_picture, "field 'mIsLoadPictureTB'");
    view = finder.findRequiredView(source, R.id.ll_change_portrait, "method 'clickChangePortrait'");
    // DebouncingOnClickListener ignores a click that arrives right after an earlier one, so a fast
    // double tap on a row runs its handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangePortrait();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_password, "method 'clickChangePasword'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickChangePasword();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'clickAbout'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAbout();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'clickClearCache'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickClearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_exit, "method 'clickExit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind still hold target after this.
   */
  @Override public void unbind(T target) {
    target.iv_head_portrait = null;
    target.tv_name = null;
    target.mIsLoadPictureTB = null;
  }
}
