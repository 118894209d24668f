/*
 * Injects BindTeacherInfoActivity for Dagger: its one task is to set the activity's mPresenter
 * field from the provider it was given.
 */
package com.ixleto.common.ui.activity.bind;

import com.ixleto.common.mvp.presenter.BindTeacherInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindTeacherInfoActivity_MembersInjector
    implements MembersInjector<BindTeacherInfoActivity> {
  private final Provider<BindTeacherInfoPresenter> mPresenterProvider;

  public BindTeacherInfoActivity_MembersInjector(
      Provider<BindTeacherInfoPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindTeacherInfoActivity> create(
      Provider<BindTeacherInfoPresenter> mPresenterProvider) {
    return new BindTeacherInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindTeacherInfoActivity instance) {
    // A null activity fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether activities share a presenter depends
    // on that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
