/*
 * Sets MyCollectionActivity's presenter from a stored Provider; construction takes the provider,
 * and injectMembers then writes the field each time it runs.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.MyCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MyCollectionActivity.mPresenter, taking a fresh get() from the provider on each injection.
 */
public final class MyCollectionActivity_MembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<MyCollectionPresenter> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(Provider<MyCollectionPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(Provider<MyCollectionPresenter> mPresenterProvider) {
    return new MyCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    // Throws a NullPointerException with a message when given no activity, leaving the provider
    // unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs again on a second injection, replacing the earlier presenter reference.
    instance.mPresenter = mPresenterProvider.get();
  }
}
