/*
 * Assigns MyAnalysisActivity's presenter field from a Provider when the activity's component calls
 * inject. Each injectMembers call asks the provider for a value, and a null activity raises
 * NullPointerException.
 */
package com.ixleto.common.ui.activity;

import com.ixleto.common.mvp.presenter.MyAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnalysisActivity_MembersInjector implements MembersInjector<MyAnalysisActivity> {
  private final Provider<MyAnalysisPresenter> mPresenterProvider;

  public MyAnalysisActivity_MembersInjector(Provider<MyAnalysisPresenter> mPresenterProvider) {
    // This check only runs when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAnalysisActivity> create(
      Provider<MyAnalysisPresenter> mPresenterProvider) {
    return new MyAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAnalysisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
