package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionFragmentModel;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmitionFragmentView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies SchoolAdmitionFragmentPrensent instances to Dagger. get() reads the model and view from
 * their providers, constructs the presenter, and then runs the members injector on it before
 * returning it. The static create method takes the same three dependencies as the constructor and
 * only forwards them.
 */
public final class SchoolAdmitionFragmentPrensent_Factory implements Factory<SchoolAdmitionFragmentPrensent> {
  private final MembersInjector<SchoolAdmitionFragmentPrensent> schoolAdmitionFragmentPrensentMembersInjector;
  private final Provider<ISchoolAdmissionFragmentModel> modelProvider;
  private final Provider<ISchoolAdmitionFragmentView> viewProvider;

  public SchoolAdmitionFragmentPrensent_Factory(
      MembersInjector<SchoolAdmitionFragmentPrensent> schoolAdmitionFragmentPrensentMembersInjector, 
      Provider<ISchoolAdmissionFragmentModel> modelProvider, 
      Provider<ISchoolAdmitionFragmentView> viewProvider) {
    // These asserts are skipped unless Java assertions are enabled. In that case a null argument
    // is stored and only fails later, inside get().
    assert schoolAdmitionFragmentPrensentMembersInjector != null;
    this.schoolAdmitionFragmentPrensentMembersInjector = schoolAdmitionFragmentPrensentMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SchoolAdmitionFragmentPrensent get() {
    // Members are injected after construction, so they land on an object whose model and view are
    // already set. A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        schoolAdmitionFragmentPrensentMembersInjector,
        new SchoolAdmitionFragmentPrensent(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<SchoolAdmitionFragmentPrensent> create(
      MembersInjector<SchoolAdmitionFragmentPrensent> schoolAdmitionFragmentPrensentMembersInjector, 
      Provider<ISchoolAdmissionFragmentModel> modelProvider, 
      Provider<ISchoolAdmitionFragmentView> viewProvider) {
    return new SchoolAdmitionFragmentPrensent_Factory(
        schoolAdmitionFragmentPrensentMembersInjector, modelProvider, viewProvider);
  }
}
