/*
 * Injects a BindTeacherPresenter into a BindTeacherActivity for Dagger: the constructor keeps a
 * presenter provider, and create wraps the constructor. Each injectMembers call rejects a null
 * activity with a NullPointerException, then assigns the provider's result to the activity's
 * mPresenter field.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.BindTeacherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindTeacherActivity_MembersInjector implements MembersInjector<BindTeacherActivity> {
  private final Provider<BindTeacherPresenter> mPresenterProvider;

  public BindTeacherActivity_MembersInjector(Provider<BindTeacherPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindTeacherActivity> create(Provider<BindTeacherPresenter> mPresenterProvider) {
    return new BindTeacherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindTeacherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection, so whether activities share one presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
