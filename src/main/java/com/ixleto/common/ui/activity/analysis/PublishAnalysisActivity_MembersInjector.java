/*
 * Fills an activity's presenter field from a provider. The constructor, also reached through
 * create, captures the provider, and injectMembers writes the provider's value into mPresenter for
 * each activity passed in.
 */
package com.ixleto.common.ui.activity.analysis;

import com.ixleto.common.mvp.presenter.PublishAnalysisPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishAnalysisActivity_MembersInjector implements MembersInjector<PublishAnalysisActivity> {
  private final Provider<PublishAnalysisPresenter> mPresenterProvider;

  public PublishAnalysisActivity_MembersInjector(
      Provider<PublishAnalysisPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishAnalysisActivity> create(
      Provider<PublishAnalysisPresenter> mPresenterProvider) {
    return new PublishAnalysisActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishAnalysisActivity instance) {
    // A null instance fails at once with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
