/*
 * A Dagger members injector for TfTestActivity: it keeps a provider of TfTestPresenter and, on
 * each injectMembers call, assigns the provider's result to the activity's mPresenter field.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.TfTestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TfTestActivity_MembersInjector implements MembersInjector<TfTestActivity> {
  private final Provider<TfTestPresenter> mPresenterProvider;

  public TfTestActivity_MembersInjector(Provider<TfTestPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TfTestActivity> create(
      Provider<TfTestPresenter> mPresenterProvider) {
    return new TfTestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TfTestActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
