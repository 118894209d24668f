/*
 * Dagger factory that creates a new PayDetailModelImp on every call to get, using the ApiHelper
 * from its provider. It then applies the members injector to the instance before returning it.
 */
package com.ixleto.parent.mvp.model.api.pay;

import cn.belmeria.android.base.net.ApiHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayDetailModelImp_Factory implements Factory<PayDetailModelImp> {
  private final MembersInjector<PayDetailModelImp> payDetailModelImpMembersInjector;

  private final Provider<ApiHelper> apiHelperProvider;

  public PayDetailModelImp_Factory(
      MembersInjector<PayDetailModelImp> payDetailModelImpMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    // These checks apply only when assertions are enabled at runtime, so normal runs accept null
    // inputs here.
    assert payDetailModelImpMembersInjector != null;
    this.payDetailModelImpMembersInjector = payDetailModelImpMembersInjector;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public PayDetailModelImp get() {
    // The object is constructed before member injection, so injected fields are not yet available
    // inside the PayDetailModelImp constructor.
    return MembersInjectors.injectMembers(
        payDetailModelImpMembersInjector, new PayDetailModelImp(apiHelperProvider.get()));
  }

  /**
   * Static creation point that takes the same two inputs as the constructor and returns the
   * factory typed as Factory.
   */
  public static Factory<PayDetailModelImp> create(
      MembersInjector<PayDetailModelImp> payDetailModelImpMembersInjector,
      Provider<ApiHelper> apiHelperProvider) {
    return new PayDetailModelImp_Factory(payDetailModelImpMembersInjector, apiHelperProvider);
  }
}
