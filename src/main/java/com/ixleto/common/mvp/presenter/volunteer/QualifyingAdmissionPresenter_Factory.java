/*
 * Produces QualifyingAdmissionPresenter instances. get() takes the model and view from their
 * providers, calls the @Inject constructor, sends the new presenter through the members injector
 * and returns it. Each get() makes a new presenter, so one presenter's pageNum is never shared
 * with another's.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.IQualifyingAdmissionModel;
import com.ixleto.common.mvp.view.volunteer.IQualifyingAdmissionView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QualifyingAdmissionPresenter_Factory implements Factory<QualifyingAdmissionPresenter> {
  private final MembersInjector<QualifyingAdmissionPresenter> qualifyingAdmissionPresenterMembersInjector;
  private final Provider<IQualifyingAdmissionModel> modelProvider;
  private final Provider<IQualifyingAdmissionView> viewProvider;

  public QualifyingAdmissionPresenter_Factory(
      MembersInjector<QualifyingAdmissionPresenter> qualifyingAdmissionPresenterMembersInjector,
      Provider<IQualifyingAdmissionModel> modelProvider,
      Provider<IQualifyingAdmissionView> viewProvider) {
    // These asserts are active only when Java assertions are enabled. Otherwise null inputs are
    // accepted here and fail at the first get().
    assert qualifyingAdmissionPresenterMembersInjector != null;
    this.qualifyingAdmissionPresenterMembersInjector = qualifyingAdmissionPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public QualifyingAdmissionPresenter get() {
    return MembersInjectors.injectMembers(
        qualifyingAdmissionPresenterMembersInjector,
        new QualifyingAdmissionPresenter(modelProvider.get(), viewProvider.get()));
  }

  /**
   * A static equivalent of the constructor, taking the same three dependencies in the same order.
   */
  public static Factory<QualifyingAdmissionPresenter> create(
      MembersInjector<QualifyingAdmissionPresenter> qualifyingAdmissionPresenterMembersInjector,
      Provider<IQualifyingAdmissionModel> modelProvider,
      Provider<IQualifyingAdmissionView> viewProvider) {
    return new QualifyingAdmissionPresenter_Factory(
        qualifyingAdmissionPresenterMembersInjector, modelProvider, viewProvider);
  }
}
