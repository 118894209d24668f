/*
 * Dagger factory for QualifyingAdmissionModelImp. It stores a members injector and providers for
 * PreferencesHelper and ApiHelper, and on each get() builds a new model from freshly requested
 * helpers, then runs member injection on it before returning it.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QualifyingAdmissionModelImp_Factory implements Factory<QualifyingAdmissionModelImp> {
  private final MembersInjector<QualifyingAdmissionModelImp> qualifyingAdmissionModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public QualifyingAdmissionModelImp_Factory(
      MembersInjector<QualifyingAdmissionModelImp> qualifyingAdmissionModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Asserts run only with Java assertions enabled; otherwise null arguments are stored as given.
    assert qualifyingAdmissionModelImpMembersInjector != null;
    this.qualifyingAdmissionModelImpMembersInjector = qualifyingAdmissionModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public QualifyingAdmissionModelImp get() {
    // Order matters: the constructor must run first so the injector has an instance, and
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        qualifyingAdmissionModelImpMembersInjector,
        new QualifyingAdmissionModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut with the same arguments and checks as the constructor.
   */
  public static Factory<QualifyingAdmissionModelImp> create(
      MembersInjector<QualifyingAdmissionModelImp> qualifyingAdmissionModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new QualifyingAdmissionModelImp_Factory(
        qualifyingAdmissionModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
