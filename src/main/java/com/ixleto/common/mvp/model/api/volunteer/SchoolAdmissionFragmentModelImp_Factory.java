/*
 * Dagger factory for SchoolAdmissionFragmentModelImp. get() pulls both helpers from their
 * providers, constructs the model with them, and passes the result through the members injector so
 * any injected fields are set before it is handed out. create() is a static alias for the
 * constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolAdmissionFragmentModelImp_Factory implements Factory<SchoolAdmissionFragmentModelImp> {
  /**
   * Applied after construction, so injected fields are not yet set while the constructor runs.
   */
  private final MembersInjector<SchoolAdmissionFragmentModelImp> schoolAdmissionFragmentModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public SchoolAdmissionFragmentModelImp_Factory(
      MembersInjector<SchoolAdmissionFragmentModelImp> schoolAdmissionFragmentModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Checked only with assertions enabled; a null provider would otherwise surface later as an
    // exception inside get().
    assert schoolAdmissionFragmentModelImpMembersInjector != null;
    this.schoolAdmissionFragmentModelImpMembersInjector =
        schoolAdmissionFragmentModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SchoolAdmissionFragmentModelImp get() {
    // Produces a new instance per call; the factory itself holds no cached model.
    return MembersInjectors.injectMembers(
        schoolAdmissionFragmentModelImpMembersInjector,
        new SchoolAdmissionFragmentModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<SchoolAdmissionFragmentModelImp> create(
      MembersInjector<SchoolAdmissionFragmentModelImp> schoolAdmissionFragmentModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SchoolAdmissionFragmentModelImp_Factory(
        schoolAdmissionFragmentModelImpMembersInjector,
        preferencesHelperProvider,
        apiHelperProvider);
  }
}
