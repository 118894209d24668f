/*
 * Supplies the dependency graph with IRealQuesModel via the Factory interface. Each get() requests
 * a RealQuesModelImp from modelProvider, lets RealQuesModule return it under the interface type
 * and rejects null; the factory stores only the module and the provider.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.realques.IRealQuesModel;
import com.ixleto.common.mvp.model.api.realques.RealQuesModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IRealQuesModel by passing a RealQuesModelImp through RealQuesModule.provideRealQuesModel.
 */
public final class RealQuesModule_ProvideRealQuesModelFactory implements Factory<IRealQuesModel> {
  private final RealQuesModule module;

  /**
   * Queried on each get(), so instance reuse depends on this provider alone.
   */
  private final Provider<RealQuesModelImp> modelProvider;

  public RealQuesModule_ProvideRealQuesModelFactory(
      RealQuesModule module, Provider<RealQuesModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IRealQuesModel get() {
    // If the module returns null, checkNotNull throws NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRealQuesModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build the factory, identical to the constructor.
   */
  public static Factory<IRealQuesModel> create(
      RealQuesModule module, Provider<RealQuesModelImp> modelProvider) {
    return new RealQuesModule_ProvideRealQuesModelFactory(module, modelProvider);
  }

  /** Proxies {@link RealQuesModule#provideRealQuesModel(RealQuesModelImp)}, without the null check of get(). */
  public static IRealQuesModel proxyProvideRealQuesModel(
      RealQuesModule instance, RealQuesModelImp model) {
    return instance.provideRealQuesModel(model);
  }
}
