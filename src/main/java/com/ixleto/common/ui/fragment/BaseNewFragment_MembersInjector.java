/*
 * Fills a BaseNewFragment's mPresenter from a Provider. create wraps a provider in an injector.
 * injectMembers rejects a null fragment and then assigns the provider's current value.
 * injectMPresenter makes the same assignment statically, with no null check.
 */
package com.ixleto.common.ui.fragment;

import com.ixleto.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseNewFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseNewFragment_MembersInjector(Provider<P> mPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseNewFragment<P>> create(Provider<P> mPresenterProvider) {
    return new BaseNewFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseNewFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each fragment receives whatever instance the provider
    // returns at that time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <P extends IBasePresenter> void injectMPresenter(BaseNewFragment<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
