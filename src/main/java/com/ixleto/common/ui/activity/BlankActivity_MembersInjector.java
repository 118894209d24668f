/*
 * Injects a BlankPresenter into a BlankActivity for Dagger: the provider passed in is kept, and
 * each injectMembers call rejects a null activity, then stores provider.get() in the activity's
 * mPresenter field.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.BlankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlankActivity_MembersInjector implements MembersInjector<BlankActivity> {
  private final Provider<BlankPresenter> mPresenterProvider;

  public BlankActivity_MembersInjector(Provider<BlankPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlankActivity> create(Provider<BlankPresenter> mPresenterProvider) {
    return new BlankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
