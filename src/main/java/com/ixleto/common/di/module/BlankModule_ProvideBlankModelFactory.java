/*
 * Lets Dagger obtain an IBlankModel. get takes a BlankModelImp from the held provider, passes it
 * to BlankModule.provideBlankModel and fails on a null result. create builds the factory, and the
 * static proxy invokes the module with no null check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixleto.common.mvp.model.api.blank.imp.BlankModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlankModule_ProvideBlankModelFactory implements Factory<IBlankModel> {
  private final BlankModule module;
  private final Provider<BlankModelImp> modelProvider;

  public BlankModule_ProvideBlankModelFactory(
      BlankModule module,
      Provider<BlankModelImp> modelProvider) {
    // Checked only with assertions enabled. Otherwise null arguments are kept until get uses them.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IBlankModel get() {  
    // Nothing is cached, so each get reflects the provider's current answer. A null model raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBlankModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBlankModel> create(
      BlankModule module,
      Provider<BlankModelImp> modelProvider) {  
    return new BlankModule_ProvideBlankModelFactory(module, modelProvider);
  }

  /** Proxies {@link BlankModule#provideBlankModel(BlankModelImp)}. */
  public static IBlankModel proxyProvideBlankModel(BlankModule instance, BlankModelImp modelImp) {
    return instance.provideBlankModel(modelImp);
  }
}
