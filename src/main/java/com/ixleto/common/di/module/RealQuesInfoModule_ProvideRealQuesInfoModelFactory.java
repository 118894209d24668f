/*
 * Makes RealQuesInfoModule's model binding available to the dependency graph as a Factory. get()
 * asks modelProvider for a RealQuesInfoModelImp, passes it to the module's provide method and
 * returns it as IRealQuesInfoModel, throwing instead of returning null; no built model is kept
 * between calls.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.realques.IRealQuesInfoModel;
import com.ixleto.common.mvp.model.api.realques.RealQuesInfoModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IRealQuesInfoModel by passing a RealQuesInfoModelImp through RealQuesInfoModule.provideRealQuesInfoModel.
 */
public final class RealQuesInfoModule_ProvideRealQuesInfoModelFactory implements Factory<IRealQuesInfoModel> {
  private final RealQuesInfoModule module;

  /**
   * Consulted on every get(); this provider, not the factory, determines whether instances are
   * reused.
   */
  private final Provider<RealQuesInfoModelImp> modelProvider;

  public RealQuesInfoModule_ProvideRealQuesInfoModelFactory(
      RealQuesInfoModule module, Provider<RealQuesInfoModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IRealQuesInfoModel get() {
    // A null from provideRealQuesInfoModel makes checkNotNull throw NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideRealQuesInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<IRealQuesInfoModel> create(
      RealQuesInfoModule module, Provider<RealQuesInfoModelImp> modelProvider) {
    return new RealQuesInfoModule_ProvideRealQuesInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link RealQuesInfoModule#provideRealQuesInfoModel(RealQuesInfoModelImp)}, without the null check of get(). */
  public static IRealQuesInfoModel proxyProvideRealQuesInfoModel(
      RealQuesInfoModule instance, RealQuesInfoModelImp model) {
    return instance.provideRealQuesInfoModel(model);
  }
}
