/*
 * Injects the presenter into a BaseSwipeActivity by assigning mPresenter from the Provider
 * captured at construction. create is a static factory for the same injector.
 */
package com.ixleto.common.ui;

import com.ixleto.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSwipeActivity_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseSwipeActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseSwipeActivity_MembersInjector(Provider<P> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseSwipeActivity<P>> create(Provider<P> mPresenterProvider) {
    return new BaseSwipeActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseSwipeActivity<P> instance) {
    // Rejects a null activity before the provider is called, so no presenter is fetched without a
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
