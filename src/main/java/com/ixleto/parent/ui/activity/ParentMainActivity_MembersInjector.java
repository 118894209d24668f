/*
 * Dagger member injector for ParentMainActivity. The component's inject call passes the activity
 * to injectMembers, which stores a presenter from the provider in mPresenter.
 */
package com.ixleto.parent.ui.activity;

import com.ixleto.parent.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentMainActivity_MembersInjector implements MembersInjector<ParentMainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  public ParentMainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {  
    // Runs only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ParentMainActivity> create(Provider<MainPresenter> mPresenterProvider) {  
      return new ParentMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ParentMainActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider, so provider scoping decides whether activities share one
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
