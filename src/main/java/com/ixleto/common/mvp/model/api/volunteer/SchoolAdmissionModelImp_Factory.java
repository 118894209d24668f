/*
 * Dagger factory for SchoolAdmissionModelImp. get() builds the model from a PreferencesHelper and
 * an ApiHelper taken from the providers, then completes injection of its members before returning
 * it. create() is a static shortcut that calls the constructor directly.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolAdmissionModelImp_Factory implements Factory<SchoolAdmissionModelImp> {
  /**
   * Fills in injected members of the model once the constructor has returned.
   */
  private final MembersInjector<SchoolAdmissionModelImp> schoolAdmissionModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public SchoolAdmissionModelImp_Factory(
      MembersInjector<SchoolAdmissionModelImp> schoolAdmissionModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks run only with assertions enabled and are skipped in normal runs.
    assert schoolAdmissionModelImpMembersInjector != null;
    this.schoolAdmissionModelImpMembersInjector = schoolAdmissionModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SchoolAdmissionModelImp get() {
    // Each call constructs a new SchoolAdmissionModelImp, so callers never share one model through
    // this factory.
    return MembersInjectors.injectMembers(
        schoolAdmissionModelImpMembersInjector,
        new SchoolAdmissionModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<SchoolAdmissionModelImp> create(
      MembersInjector<SchoolAdmissionModelImp> schoolAdmissionModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SchoolAdmissionModelImp_Factory(
        schoolAdmissionModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
