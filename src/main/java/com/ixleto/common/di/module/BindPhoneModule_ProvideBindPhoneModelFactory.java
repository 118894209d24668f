/*
 * Lets Dagger obtain an IBindPhoneModel. On each get it takes a BindPhoneModelImp from the held
 * provider, routes it through BindPhoneModule.provideBindPhoneModel and refuses a null result.
 * create builds the factory, and the static proxy reaches the module method with no null check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindPhoneModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindPhoneModule_ProvideBindPhoneModelFactory implements Factory<IBindPhoneModel> {
  private final BindPhoneModule module;
  private final Provider<BindPhoneModelImp> modelProvider;

  public BindPhoneModule_ProvideBindPhoneModelFactory(
      BindPhoneModule module,
      Provider<BindPhoneModelImp> modelProvider) {
    // Both checks depend on assertions being enabled at run time. Without them, a null is kept and
    // the failure moves to get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IBindPhoneModel get() {  
    // Nothing is cached, so repeated get calls return whatever the provider yields each time. A
    // null from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBindPhoneModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindPhoneModel> create(
      BindPhoneModule module,
      Provider<BindPhoneModelImp> modelProvider) {  
    return new BindPhoneModule_ProvideBindPhoneModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindPhoneModule#provideBindPhoneModel(BindPhoneModelImp)}. */
  public static IBindPhoneModel proxyProvideBindPhoneModel(BindPhoneModule instance, BindPhoneModelImp modelImp) {
    return instance.provideBindPhoneModel(modelImp);
  }
}
