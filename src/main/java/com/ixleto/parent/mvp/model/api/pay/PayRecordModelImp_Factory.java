package com.ixleto.parent.mvp.model.api.pay;

import cn.belmeria.android.base.net.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a fresh PayRecordModelImp on every call to get, using the ApiHelper
 * from its provider. It then runs the members injector on the new object and returns it.
 */
public final class PayRecordModelImp_Factory implements Factory<PayRecordModelImp> {
  private final MembersInjector<PayRecordModelImp> payRecordModelImpMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public PayRecordModelImp_Factory(
      MembersInjector<PayRecordModelImp> payRecordModelImpMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks are active only when assertions are enabled at runtime, so a null argument is
    // otherwise kept silently.
    assert payRecordModelImpMembersInjector != null;
    this.payRecordModelImpMembersInjector = payRecordModelImpMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PayRecordModelImp get() {
    // Construction happens before member injection, so the PayRecordModelImp constructor cannot
    // rely on any injected fields.
    return MembersInjectors.injectMembers(
        payRecordModelImpMembersInjector, new PayRecordModelImp(apiHelperProvider.get()));
  }

  /**
   * Static creation point that mirrors the constructor's two inputs and returns the factory typed
   * as Factory.
   */
  public static Factory<PayRecordModelImp> create(
      MembersInjector<PayRecordModelImp> payRecordModelImpMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new PayRecordModelImp_Factory(payRecordModelImpMembersInjector, apiHelperProvider);
  }
}
