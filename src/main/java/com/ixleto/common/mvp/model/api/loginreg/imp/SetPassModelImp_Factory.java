/*
 * Creates SetPassModelImp objects on request: each get() takes a fresh PreferencesHelper and
 * ApiHelper from the stored providers, passes them to the constructor, and runs the members
 * injector over the new object before returning it. The three dependencies are fixed at
 * construction, and the factory holds no other state.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetPassModelImp_Factory implements Factory<SetPassModelImp> {
  private final MembersInjector<SetPassModelImp> setPassModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  /**
   * These asserts run only when Java assertions are enabled; otherwise a null argument is stored
   * unchecked.
   */
  public SetPassModelImp_Factory(
      MembersInjector<SetPassModelImp> setPassModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    assert setPassModelImpMembersInjector != null;
    this.setPassModelImpMembersInjector = setPassModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public SetPassModelImp get() {
    // Constructor injection happens first and member injection second, so injected fields or
    // methods are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        setPassModelImpMembersInjector,
        new SetPassModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and returns the Factory interface.
   */
  public static Factory<SetPassModelImp> create(
      MembersInjector<SetPassModelImp> setPassModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new SetPassModelImp_Factory(
        setPassModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
