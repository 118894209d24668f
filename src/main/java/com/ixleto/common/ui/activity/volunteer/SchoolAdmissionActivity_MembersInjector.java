/*
 * Assigns SchoolAdmissionActivity's mPresenter from the provider held since construction whenever
 * injectMembers runs; create only wraps the constructor.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.SchoolAdmissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolAdmissionActivity_MembersInjector
    implements MembersInjector<SchoolAdmissionActivity> {
  private final Provider<SchoolAdmissionPresenter> mPresenterProvider;

  public SchoolAdmissionActivity_MembersInjector(
      Provider<SchoolAdmissionPresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled; a null instance in injectMembers throws
    // NullPointerException instead of being skipped.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolAdmissionActivity> create(
      Provider<SchoolAdmissionPresenter> mPresenterProvider) {
    return new SchoolAdmissionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolAdmissionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

}
