/*
 * Builds ModifyPasswordModelImp instances through Dagger's Factory interface. Each get() call
 * fetches a PreferencesHelper and an ApiHelper from their providers, constructs a new model and
 * runs the members injector over it before returning it. No instance is kept between calls. The
 * static create method is the entry point that bundles the injector and the two providers into a
 * factory.
 */
package com.ixleto.common.mvp.model.api.setting.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPasswordModelImp_Factory implements Factory<ModifyPasswordModelImp> {
  private final MembersInjector<ModifyPasswordModelImp> modifyPasswordModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public ModifyPasswordModelImp_Factory(
      MembersInjector<ModifyPasswordModelImp> modifyPasswordModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Assertions are normally disabled at run time, so a null injector or provider is not caught
    // here but fails when get() first dereferences it.
    assert modifyPasswordModelImpMembersInjector != null;
    this.modifyPasswordModelImpMembersInjector = modifyPasswordModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public ModifyPasswordModelImp get() {
    // Providers are queried on every call rather than once in the constructor, so the model
    // receives whatever instance each provider hands out at that moment.
    return MembersInjectors.injectMembers(
        modifyPasswordModelImpMembersInjector,
        new ModifyPasswordModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Equivalent to calling the constructor directly, returned under the Factory interface type.
   */
  public static Factory<ModifyPasswordModelImp> create(
      MembersInjector<ModifyPasswordModelImp> modifyPasswordModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new ModifyPasswordModelImp_Factory(modifyPasswordModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
