/*
 * Dagger factory for VolunteerModelImp. get() takes both helpers from their providers, constructs
 * the model, and passes it through the members injector before returning it. create() is a static
 * shortcut that calls the constructor.
 */
package com.ixleto.common.mvp.model.api.volunteer;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolunteerModelImp_Factory implements Factory<VolunteerModelImp> {
  /**
   * Used in get() to inject the model's members after construction.
   */
  private final MembersInjector<VolunteerModelImp> volunteerModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public VolunteerModelImp_Factory(
      MembersInjector<VolunteerModelImp> volunteerModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Only checked with assertions enabled; otherwise nulls pass through silently until get().
    assert volunteerModelImpMembersInjector != null;
    this.volunteerModelImpMembersInjector = volunteerModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public VolunteerModelImp get() {
    // A new VolunteerModelImp is created on every call rather than being cached by this factory.
    return MembersInjectors.injectMembers(
        volunteerModelImpMembersInjector,
        new VolunteerModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<VolunteerModelImp> create(
      MembersInjector<VolunteerModelImp> volunteerModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new VolunteerModelImp_Factory(
        volunteerModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
