/*
 * Dagger factory for SchoolAdmissionDetailModelImp. Each get() takes a PreferencesHelper and an
 * ApiHelper from their providers, passes them to the model's constructor, and then runs the
 * members injector on the new object before returning it. The static create() only wraps the
 * constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolAdmissionDetailModelImp_Factory implements Factory<SchoolAdmissionDetailModelImp> {
  /**
   * Runs field and method injection on the model after it has been constructed.
   */
  private final MembersInjector<SchoolAdmissionDetailModelImp> schoolAdmissionDetailModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public SchoolAdmissionDetailModelImp_Factory(
      MembersInjector<SchoolAdmissionDetailModelImp> schoolAdmissionDetailModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and only fails on the first get().
    assert schoolAdmissionDetailModelImpMembersInjector != null;
    this.schoolAdmissionDetailModelImpMembersInjector =
        schoolAdmissionDetailModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SchoolAdmissionDetailModelImp get() {
    // Providers are asked on every call, so each get() builds a fresh model; whether the helpers
    // are shared depends on how their providers are scoped.
    return MembersInjectors.injectMembers(
        schoolAdmissionDetailModelImpMembersInjector,
        new SchoolAdmissionDetailModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<SchoolAdmissionDetailModelImp> create(
      MembersInjector<SchoolAdmissionDetailModelImp> schoolAdmissionDetailModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SchoolAdmissionDetailModelImp_Factory(
        schoolAdmissionDetailModelImpMembersInjector,
        preferencesHelperProvider,
        apiHelperProvider);
  }
}
