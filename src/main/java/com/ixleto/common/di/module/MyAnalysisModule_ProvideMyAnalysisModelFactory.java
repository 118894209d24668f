/*
 * A factory that pairs a module with a model provider, both fixed at construction. create is the
 * static way to get one, and the proxy calls the module without any factory.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.me.contact.IMyAnalysisModel;
import com.ixleto.common.mvp.model.api.me.imp.MyAnalysisModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IMyAnalysisModel by passing a MyAnalysisModelImp through MyAnalysisModule.provideMyAnalysisModel.
 */
public final class MyAnalysisModule_ProvideMyAnalysisModelFactory implements Factory<IMyAnalysisModel> {
  private final MyAnalysisModule module;

  private final Provider<MyAnalysisModelImp> modelProvider;

  public MyAnalysisModule_ProvideMyAnalysisModelFactory(
      MyAnalysisModule module, Provider<MyAnalysisModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Calls modelProvider.get() every time, so any caching comes from the provider supplied or from
   * a wrapper such as DoubleCheck around this factory; a null from the module throws
   * NullPointerException.
   */
  @Override
  public IMyAnalysisModel get() {
    return Preconditions.checkNotNull(
        module.provideMyAnalysisModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Behaves like the constructor, so nulls get past unnoticed unless assertions are on.
   */
  public static Factory<IMyAnalysisModel> create(
      MyAnalysisModule module, Provider<MyAnalysisModelImp> modelProvider) {
    return new MyAnalysisModule_ProvideMyAnalysisModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyAnalysisModule#provideMyAnalysisModel(MyAnalysisModelImp)}, without the null check of get(). */
  public static IMyAnalysisModel proxyProvideMyAnalysisModel(
      MyAnalysisModule instance, MyAnalysisModelImp model) {
    return instance.provideMyAnalysisModel(model);
  }
}
