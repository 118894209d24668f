/*
 * Dagger member injector that fills MyAnalysisActivity.mPresenter from a presenter Provider;
 * create wraps the constructor, and injectMembers does the assignment.
 */
package com.ixleto.common.ui.activity.personcenter;

import com.ixleto.common.mvp.presenter.MyAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnalysisActivity_MembersInjector
    implements MembersInjector<MyAnalysisActivity> {
  private final Provider<MyAnalysisPresenter> mPresenterProvider;

  public MyAnalysisActivity_MembersInjector(Provider<MyAnalysisPresenter> mPresenterProvider) {
    // This is checked only when Java assertions are enabled at run time.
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
    // The provider's get() is called on each injection, so the field holds whatever instance the
    // provider supplies at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
