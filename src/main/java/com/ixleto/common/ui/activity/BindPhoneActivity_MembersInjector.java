/*
 * Injects a BindPhoneActivity by assigning its mPresenter from the provider given at construction.
 * The null check on the provider is an assert, so it only runs when assertions are enabled.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {

  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before any view callback can use it; a null instance is rejected
    // with a NullPointerException first.
    instance.mPresenter = mPresenterProvider.get();
  }
}
