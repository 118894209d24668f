/*
 * Supplies SchoolAdmissionDetailPresenter instances to Dagger. Each get() asks the model and view
 * providers for their current values, passes them to the presenter's constructor, and then runs
 * the members injector on the new object before returning it. The static create method takes the
 * same three dependencies as the constructor and only wraps it.
 */
package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionDetailModel;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolAdmissionDetailPresenter_Factory implements Factory<SchoolAdmissionDetailPresenter> {
  private final MembersInjector<SchoolAdmissionDetailPresenter> schoolAdmissionDetailPresenterMembersInjector;
  private final Provider<ISchoolAdmissionDetailModel> modelProvider;
  private final Provider<ISchoolAdmissionDetailView> viewProvider;

  public SchoolAdmissionDetailPresenter_Factory(
      MembersInjector<SchoolAdmissionDetailPresenter> schoolAdmissionDetailPresenterMembersInjector, 
      Provider<ISchoolAdmissionDetailModel> modelProvider, 
      Provider<ISchoolAdmissionDetailView> viewProvider) {
    // These asserts only run when Java assertions are enabled. Without them, a null dependency is
    // stored as is and only fails when get() uses it.
    assert schoolAdmissionDetailPresenterMembersInjector != null;
    this.schoolAdmissionDetailPresenterMembersInjector = schoolAdmissionDetailPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SchoolAdmissionDetailPresenter get() {
    // Constructor arguments are supplied first and injected members second, so members are set on
    // a presenter that already has its model and view. Each call builds a new presenter; nothing
    // is cached here.
    return MembersInjectors.injectMembers(
        schoolAdmissionDetailPresenterMembersInjector,
        new SchoolAdmissionDetailPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<SchoolAdmissionDetailPresenter> create(
      MembersInjector<SchoolAdmissionDetailPresenter> schoolAdmissionDetailPresenterMembersInjector, 
      Provider<ISchoolAdmissionDetailModel> modelProvider, 
      Provider<ISchoolAdmissionDetailView> viewProvider) {
    return new SchoolAdmissionDetailPresenter_Factory(
        schoolAdmissionDetailPresenterMembersInjector, modelProvider, viewProvider);
  }
}
