/*
 * Assigns MySuperTalkActivity's presenter field from a Provider when its component runs inject.
 * Each injectMembers call takes a value from the provider, and a null activity raises
 * NullPointerException.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.MySuperTalkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySuperTalkActivity_MembersInjector implements MembersInjector<MySuperTalkActivity> {
  private final Provider<MySuperTalkPresenter> mPresenterProvider;

  public MySuperTalkActivity_MembersInjector(Provider<MySuperTalkPresenter> mPresenterProvider) {
    // The null check takes effect only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySuperTalkActivity> create(
      Provider<MySuperTalkPresenter> mPresenterProvider) {
    return new MySuperTalkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySuperTalkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
