/*
 * Fills VolunteerActivity's mPresenter from a Dagger Provider. create wraps the provider, and
 * injectMembers assigns one presenter per call, throwing NullPointerException for a null activity.
 */
package com.ixleto.common.ui.activity.volunteer;

import com.ixleto.common.mvp.presenter.volunteer.VolunteerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolunteerActivity_MembersInjector implements MembersInjector<VolunteerActivity> {
  private final Provider<VolunteerPresenter> mPresenterProvider;

  public VolunteerActivity_MembersInjector(Provider<VolunteerPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VolunteerActivity> create(
      Provider<VolunteerPresenter> mPresenterProvider) {
    return new VolunteerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VolunteerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; whether the same presenter comes back depends on
    // its scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
