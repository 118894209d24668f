/*
 * Dagger factory that builds a new MainModelImp on every call to get, using the preferences and
 * API helpers from their providers. It then runs the members injector over the new object before
 * returning it. create is the static entry point and takes the same three inputs as the
 * constructor.
 */
package com.ixleto.parent.mvp.model.api.main;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainModelImp_Factory implements Factory<MainModelImp> {
  private final MembersInjector<MainModelImp> mainModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public MainModelImp_Factory(
      MembersInjector<MainModelImp> mainModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks work only when assertions are enabled at runtime, so a null input is not
    // caught here in normal runs.
    assert mainModelImpMembersInjector != null;
    this.mainModelImpMembersInjector = mainModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MainModelImp get() {
    // The constructor runs first and member injection second, so any @Inject fields are still
    // unset while the constructor body runs.
    return MembersInjectors.injectMembers(
        mainModelImpMembersInjector,
        new MainModelImp(
            preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  public static Factory<MainModelImp> create(
      MembersInjector<MainModelImp> mainModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new MainModelImp_Factory(
        mainModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
