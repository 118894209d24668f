/*
 * Lets Dagger obtain an IBindKidModel. get asks the held provider for a BindKidModelImp, passes it
 * through BindKidModule.provideBindKidModel and rejects a null result. create is the static way to
 * build the factory, and the proxy calls the module directly.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindKidModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindKidModule_ProvideBindKidModelFactory implements Factory<IBindKidModel> {
  private final BindKidModule module;
  private final Provider<BindKidModelImp> modelProvider;

  public BindKidModule_ProvideBindKidModelFactory(
      BindKidModule module,
      Provider<BindKidModelImp> modelProvider) {
    // These null checks run only when the JVM has assertions enabled, so otherwise a null argument
    // is stored and fails on the first get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IBindKidModel get() {  
    // The provider is called on every get and nothing is cached here, so whether callers share one
    // model depends on that provider. A null from the module throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideBindKidModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindKidModel> create(
      BindKidModule module,
      Provider<BindKidModelImp> modelProvider) {  
    return new BindKidModule_ProvideBindKidModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindKidModule#provideBindKidModel(BindKidModelImp)}. */
  public static IBindKidModel proxyProvideBindKidModel(BindKidModule instance, BindKidModelImp modelImp) {
    return instance.provideBindKidModel(modelImp);
  }
}
