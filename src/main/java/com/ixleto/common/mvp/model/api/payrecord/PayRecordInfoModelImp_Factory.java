/*
 * Creates PayRecordInfoModelImp instances for Dagger. It holds one members injector and providers
 * for PreferencesHelper and ApiHelper, and these stay unchanged for the factory's lifetime. Every
 * get() asks both providers for a value, passes them to the model's constructor, and then lets the
 * members injector fill in the new instance.
 */
package com.ixleto.common.mvp.model.api.payrecord;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayRecordInfoModelImp_Factory implements Factory<PayRecordInfoModelImp> {
  private final MembersInjector<PayRecordInfoModelImp> payRecordInfoModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public PayRecordInfoModelImp_Factory(MembersInjector<PayRecordInfoModelImp> payRecordInfoModelImpMembersInjector, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {  
    // Checks that are active only with JVM assertions on; without them, a null argument is kept
    // and fails when get() first uses it.
    assert payRecordInfoModelImpMembersInjector != null;
    this.payRecordInfoModelImpMembersInjector = payRecordInfoModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PayRecordInfoModelImp get() {  
    // Provider values are fetched per call, so whether two models share a PreferencesHelper or
    // ApiHelper depends on the providers, not on this factory.
    return MembersInjectors.injectMembers(
        payRecordInfoModelImpMembersInjector, new PayRecordInfoModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static shortcut to the constructor; nothing is cached, so each get() on the returned factory
   * builds a separate model.
   */
  public static Factory<PayRecordInfoModelImp> create(MembersInjector<PayRecordInfoModelImp> payRecordInfoModelImpMembersInjector, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {  
    return new PayRecordInfoModelImp_Factory(payRecordInfoModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
