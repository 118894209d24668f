/*
 * Dagger factory for ISetPassModel. On each get() it takes a SetPassModelImp from modelProvider
 * and returns what SetPassModule.provideSetPassModel makes of it. The static proxy does the same
 * with an implementation the caller supplies, but skips the null check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.ISetPassModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.SetPassModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetPassModule_ProvideSetPassModelFactory implements Factory<ISetPassModel> {
  private final SetPassModule module;

  private final Provider<SetPassModelImp> modelProvider;

  public SetPassModule_ProvideSetPassModelFactory(
      SetPassModule module, Provider<SetPassModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISetPassModel get() {
    // provideSetPassModel returns its argument unchanged, so a null from the provider passes
    // straight through and becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSetPassModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISetPassModel> create(
      SetPassModule module, Provider<SetPassModelImp> modelProvider) {
    return new SetPassModule_ProvideSetPassModelFactory(module, modelProvider);
  }

  public static ISetPassModel proxyProvideSetPassModel(
      SetPassModule instance, SetPassModelImp model) {
    return instance.provideSetPassModel(model);
  }
}
