/*
 * Fills the presenter field of a BaseNewFragment from a Dagger Provider, so the fragment receives
 * its presenter rather than building one. The provider is stored once and asked for a value on
 * every injection.
 */
package com.ixleto.common.ui;

import com.ixleto.common.mvp.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseNewFragment_MembersInjector<P extends IBasePresenter> implements MembersInjector<BaseNewFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseNewFragment_MembersInjector(Provider<P> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IBasePresenter> MembersInjector<BaseNewFragment<P>> create(Provider<P> mPresenterProvider) {
    return new BaseNewFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseNewFragment<P> instance) {
    // A null target fails fast with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment with a provider passed per call, and without the null check on the
   * instance.
   */
  public static <P extends IBasePresenter> void injectMPresenter(BaseNewFragment<P> instance, Provider<P> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
