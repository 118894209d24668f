package com.ixleto.common.mvp.presenter.volunteer;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionModel;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies SchoolAdmissionPresenter instances to Dagger. get() takes fresh values from the model
 * and view providers, builds the presenter with them, and applies the members injector before
 * returning it. create is a static shortcut for the constructor with the same three arguments.
 */
public final class SchoolAdmissionPresenter_Factory implements Factory<SchoolAdmissionPresenter> {
  private final MembersInjector<SchoolAdmissionPresenter> schoolAdmissionPresenterMembersInjector;
  private final Provider<ISchoolAdmissionModel> modelProvider;
  private final Provider<ISchoolAdmissionView> viewProvider;

  public SchoolAdmissionPresenter_Factory(
      MembersInjector<SchoolAdmissionPresenter> schoolAdmissionPresenterMembersInjector, 
      Provider<ISchoolAdmissionModel> modelProvider, 
      Provider<ISchoolAdmissionView> viewProvider) {
    // Null checks apply only when assertions are enabled. Otherwise a null provider or injector is
    // kept and fails when get() first uses it.
    assert schoolAdmissionPresenterMembersInjector != null;
    this.schoolAdmissionPresenterMembersInjector = schoolAdmissionPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SchoolAdmissionPresenter get() {
    // Each call creates a separate presenter, so every one has its own pageNum starting at 1.
    return MembersInjectors.injectMembers(
        schoolAdmissionPresenterMembersInjector,
        new SchoolAdmissionPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<SchoolAdmissionPresenter> create(
      MembersInjector<SchoolAdmissionPresenter> schoolAdmissionPresenterMembersInjector, 
      Provider<ISchoolAdmissionModel> modelProvider, 
      Provider<ISchoolAdmissionView> viewProvider) {
    return new SchoolAdmissionPresenter_Factory(
        schoolAdmissionPresenterMembersInjector, modelProvider, viewProvider);
  }
}
