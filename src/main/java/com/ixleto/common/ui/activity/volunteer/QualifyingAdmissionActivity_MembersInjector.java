/*
 * Assigns QualifyingAdmissionActivity's mPresenter from the provider given at construction, each
 * time injectMembers runs; create is a static shortcut for the constructor.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.QualifyingAdmissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualifyingAdmissionActivity_MembersInjector
    implements MembersInjector<QualifyingAdmissionActivity> {
  private final Provider<QualifyingAdmissionPresenter> mPresenterProvider;

  public QualifyingAdmissionActivity_MembersInjector(
      Provider<QualifyingAdmissionPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QualifyingAdmissionActivity> create(
      Provider<QualifyingAdmissionPresenter> mPresenterProvider) {
    return new QualifyingAdmissionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QualifyingAdmissionActivity instance) {
    // A null activity fails fast with a NullPointerException; the provider's get() decides whether
    // each call yields a new presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
