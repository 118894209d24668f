/*
 * Injects a BindKidActivity by assigning its mPresenter from the provider given at construction.
 * The null check on the provider is an assert, so it only runs when assertions are enabled.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.BindKidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindKidActivity_MembersInjector implements MembersInjector<BindKidActivity> {

  private final Provider<BindKidPresenter> mPresenterProvider;

  public BindKidActivity_MembersInjector(Provider<BindKidPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindKidActivity> create(
      Provider<BindKidPresenter> mPresenterProvider) {
    return new BindKidActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindKidActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches the presenter from the provider at that moment and overwrites any
    // presenter already set on the instance.
    instance.mPresenter = mPresenterProvider.get();
  }
}
