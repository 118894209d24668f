/*
 * Dagger member injector for RealQuesInfoActivity: it keeps a Provider of RealQuesInfoPresenter
 * and, in injectMembers, stores the provider's get() result in the activity's mPresenter field.
 */
package com.ixleto.common.ui.activity.realques;

import com.ixleto.common.mvp.presenter.RealQuesInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealQuesInfoActivity_MembersInjector
    implements MembersInjector<RealQuesInfoActivity> {
  private final Provider<RealQuesInfoPresenter> mPresenterProvider;

  public RealQuesInfoActivity_MembersInjector(Provider<RealQuesInfoPresenter> mPresenterProvider) {
    // This check is active only with assertions enabled, so otherwise a null provider is caught
    // later.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealQuesInfoActivity> create(
      Provider<RealQuesInfoPresenter> mPresenterProvider) {
    return new RealQuesInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealQuesInfoActivity instance) {
    if (instance == null) {
      // A null activity is refused with a NullPointerException before the provider is asked for
      // anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
