/*
 * Assigns SetPassActivity's presenter field from a Provider when the activity's component runs
 * inject. A null activity raises NullPointerException, and each call takes a value from the
 * provider.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.SetPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPassActivity_MembersInjector implements MembersInjector<SetPassActivity> {
  private final Provider<SetPassPresenter> mPresenterProvider;

  public SetPassActivity_MembersInjector(Provider<SetPassPresenter> mPresenterProvider) {
    // This check is active only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetPassActivity> create(
      Provider<SetPassPresenter> mPresenterProvider) {
    return new SetPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetPassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
