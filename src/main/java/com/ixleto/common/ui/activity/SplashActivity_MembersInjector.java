/*
 * Writes SplashActivity's presenter field from a stored Provider; the activity instance must be
 * non-null when injectMembers is called.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SplashActivity.mPresenter, taking a fresh get() from the provider on each injection.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Final and set only by the constructor, so one injector always draws from the same provider.
   */
  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must stay non-private and in this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
