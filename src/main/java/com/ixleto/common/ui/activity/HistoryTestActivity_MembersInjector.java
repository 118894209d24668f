/*
 * Dagger members injector that assigns HistoryTestActivity's mPresenter from a Provider given at
 * construction or through create.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.HistoryTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryTestActivity_MembersInjector
    implements MembersInjector<HistoryTestActivity> {
  private final Provider<HistoryTestPresenter> mPresenterProvider;

  public HistoryTestActivity_MembersInjector(
      Provider<HistoryTestPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryTestActivity> create(
      Provider<HistoryTestPresenter> mPresenterProvider) {
    return new HistoryTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryTestActivity instance) {
    // Null targets are rejected explicitly rather than failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether presenters are shared depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
