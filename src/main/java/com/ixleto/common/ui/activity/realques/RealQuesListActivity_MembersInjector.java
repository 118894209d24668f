/*
 * Dagger member injector that assigns RealQuesListActivity.mPresenter from a Provider of
 * RealQuesPresenter; create builds one around the provider.
 */
package com.ixleto.common.ui.activity.realques;

import com.ixleto.common.mvp.presenter.RealQuesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealQuesListActivity_MembersInjector
    implements MembersInjector<RealQuesListActivity> {
  private final Provider<RealQuesPresenter> mPresenterProvider;

  public RealQuesListActivity_MembersInjector(Provider<RealQuesPresenter> mPresenterProvider) {
    // This is checked only when Java assertions are switched on.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealQuesListActivity> create(
      Provider<RealQuesPresenter> mPresenterProvider) {
    return new RealQuesListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealQuesListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injectMembers call, so injecting twice asks the provider twice.
    instance.mPresenter = mPresenterProvider.get();
  }
}
