/*
 * Creates PayRecordListModelImp instances for Dagger. The constructor stores a members injector
 * and providers for PreferencesHelper and ApiHelper. Each get() combines them: it draws one value
 * from each provider, constructs the model, and returns it after the members injector has
 * processed it. No state changes between calls.
 */
package com.ixleto.common.mvp.model.api.payrecord;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayRecordListModelImp_Factory implements Factory<PayRecordListModelImp> {
  private final MembersInjector<PayRecordListModelImp> payRecordListModelImpMembersInjector;
  private final Provider<PreferencesHelper> preferencesHelperProvider;
  private final Provider<ApiHelper> apiHelperProvider;

  public PayRecordListModelImp_Factory(MembersInjector<PayRecordListModelImp> payRecordListModelImpMembersInjector, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {  
    // With JVM assertions disabled these lines do nothing, so a null argument is only noticed when
    // get() later dereferences it.
    assert payRecordListModelImpMembersInjector != null;
    this.payRecordListModelImpMembersInjector = payRecordListModelImpMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PayRecordListModelImp get() {  
    // Member injection runs after the constructor, so injected members are not yet set while the
    // constructor body executes.
    return MembersInjectors.injectMembers(
        payRecordListModelImpMembersInjector, new PayRecordListModelImp(preferencesHelperProvider.get(), apiHelperProvider.get()));
  }

  /**
   * Static factory method that wraps the three arguments in a new instance. It keeps no cache, so
   * a fresh model comes from every get().
   */
  public static Factory<PayRecordListModelImp> create(MembersInjector<PayRecordListModelImp> payRecordListModelImpMembersInjector, Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider) {  
    return new PayRecordListModelImp_Factory(payRecordListModelImpMembersInjector, preferencesHelperProvider, apiHelperProvider);
  }
}
