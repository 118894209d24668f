/*
 * Supplies SettingActivity's presenter field from a Provider kept in a final field, written once
 * by the constructor and read by every injection.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SettingActivity.mPresenter, taking a fresh get() from the provider on each injection.
 */
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector on each call; it does not reuse instances.
   */
  public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Checked first so a null activity fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter's lifetime follows the provider's scope, not this injector.
    instance.mPresenter = mPresenterProvider.get();
  }
}
