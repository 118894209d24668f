/*
 * Dagger member injector that sets PracticeAnswerActivity.mPresenter from a Provider of
 * PracticeAnswerPresenter; create is a static factory used in place of the constructor.
 */
package com.ixleto.common.ui.activity.practice;

import com.ixleto.common.mvp.presenter.PracticeAnswerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeAnswerActivity_MembersInjector
    implements MembersInjector<PracticeAnswerActivity> {
  private final Provider<PracticeAnswerPresenter> mPresenterProvider;

  public PracticeAnswerActivity_MembersInjector(
      Provider<PracticeAnswerPresenter> mPresenterProvider) {
    // This runs only when assertions are enabled; otherwise a null provider fails later, when
    // get() is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeAnswerActivity> create(
      Provider<PracticeAnswerPresenter> mPresenterProvider) {
    return new PracticeAnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeAnswerActivity instance) {
    if (instance == null) {
      // A null activity is rejected before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
