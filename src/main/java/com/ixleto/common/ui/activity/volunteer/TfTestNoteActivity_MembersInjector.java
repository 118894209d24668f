/*
 * Fills TfTestNoteActivity's mPresenter from a Dagger Provider. create wraps the provider, and
 * injectMembers assigns one presenter per call, throwing NullPointerException for a null activity.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.TfTestNotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TfTestNoteActivity_MembersInjector implements MembersInjector<TfTestNoteActivity> {
  private final Provider<TfTestNotePresenter> mPresenterProvider;

  public TfTestNoteActivity_MembersInjector(Provider<TfTestNotePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TfTestNoteActivity> create(
      Provider<TfTestNotePresenter> mPresenterProvider) {
    return new TfTestNoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TfTestNoteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; whether the same presenter comes back depends on
    // its scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
