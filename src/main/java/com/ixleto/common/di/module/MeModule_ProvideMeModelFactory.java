/*
 * Supplies IMeModel: get() fetches a MeModelImpl from the provider, lets the module return it as
 * the interface, and throws a NullPointerException if the result is null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.me.contact.IMeModel;
import com.ixleto.common.mvp.model.api.me.imp.MeModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeModule_ProvideMeModelFactory implements Factory<IMeModel> {
  private final MeModule module;

  private final Provider<MeModelImpl> modelProvider;

  public MeModule_ProvideMeModelFactory(MeModule module, Provider<MeModelImpl> modelProvider) {
    // Assertions may be disabled, in which case null arguments are stored unchecked.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMeModel get() {
    return Preconditions.checkNotNull(
        module.provideMeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMeModel> create(MeModule module, Provider<MeModelImpl> modelProvider) {
    return new MeModule_ProvideMeModelFactory(module, modelProvider);
  }

  /** Proxies {@link MeModule#provideMeModel(MeModelImpl)}. */
  public static IMeModel proxyProvideMeModel(MeModule instance, MeModelImpl model) {
    return instance.provideMeModel(model);
  }
}
