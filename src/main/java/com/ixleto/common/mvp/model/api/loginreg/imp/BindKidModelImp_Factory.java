/*
 * Dagger Factory that produces BindKidModelImp instances. Each get() pulls fresh values from the
 * PreferencesHelper and ApiHelper providers, constructs the model, and then applies the members
 * injector before handing the model back.
 */
package com.ixleto.common.mvp.model.api.loginreg.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindKidModelImp_Factory implements Factory<BindKidModelImp> {
  private final MembersInjector<BindKidModelImp> bindKidModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public BindKidModelImp_Factory(
      MembersInjector<BindKidModelImp> bindKidModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // Each assert runs only under enabled JVM assertions. Without them a null provider fails
    // later, inside get(), as a NullPointerException.
    assert bindKidModelImpMembersInjector != null;
    this.bindKidModelImpMembersInjector = bindKidModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public BindKidModelImp get() {
    // The injector runs on the instance that is already constructed, so constructor arguments are
    // set before any injected members.
    return MembersInjectors.injectMembers(
        bindKidModelImpMembersInjector,
        new BindKidModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut that simply wraps the constructor.
   */
  public static Factory<BindKidModelImp> create(
      MembersInjector<BindKidModelImp> bindKidModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new BindKidModelImp_Factory(
        bindKidModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
