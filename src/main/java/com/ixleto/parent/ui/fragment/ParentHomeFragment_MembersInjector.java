/*
 * Injects a HomePresenter into ParentHomeFragment for Dagger. It holds a Provider of the
 * presenter, and injectMembers passes the fragment and that provider on to
 * BaseNewFragment_MembersInjector.injectMPresenter.
 */
package com.ixleto.parent.ui.fragment;

import com.ixleto.common.mvp.presenter.HomePresenter;
import com.ixleto.common.ui.BaseNewFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentHomeFragment_MembersInjector implements MembersInjector<ParentHomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ParentHomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParentHomeFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new ParentHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParentHomeFragment instance) {
    // A null fragment fails at once with NullPointerException rather than reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseNewFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
