/*
 * Creates MyCollectionModelImp objects: each get() asks both providers for their current
 * PreferencesHelper and ApiHelper, builds the model with them, and runs the members injector over
 * it before returning. The injector and the providers are fixed at construction, and each get()
 * call yields a new model.
 */
package com.ixleto.common.mvp.model.api.me.imp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCollectionModelImp_Factory implements Factory<MyCollectionModelImp> {
  private final MembersInjector<MyCollectionModelImp> myCollectionModelImpMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  public MyCollectionModelImp_Factory(
      MembersInjector<MyCollectionModelImp> myCollectionModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    // These null checks only take effect when Java assertions are enabled.
    assert myCollectionModelImpMembersInjector != null;
    this.myCollectionModelImpMembersInjector = myCollectionModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public MyCollectionModelImp get() {
    // Member injection runs after the constructor, so injected members are unavailable while it
    // runs.
    return MembersInjectors.injectMembers(
        myCollectionModelImpMembersInjector,
        new MyCollectionModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<MyCollectionModelImp> create(
      MembersInjector<MyCollectionModelImp> myCollectionModelImpMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<ApiHelper> apiHelperProvider) {
    return new MyCollectionModelImp_Factory(
        myCollectionModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
