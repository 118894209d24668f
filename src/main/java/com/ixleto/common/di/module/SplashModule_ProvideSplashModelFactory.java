package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.splash.contact.ISplashModel;
import com.ixleto.common.mvp.model.api.splash.imp.SplashModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ISplashModel. Each get() asks modelProvider for a SplashModelImp, runs it
 * through SplashModule.provideSplashModel, and checks the result for null. The static proxy runs
 * the same module method on an implementation the caller passes in.
 */
public final class SplashModule_ProvideSplashModelFactory implements Factory<ISplashModel> {
  private final SplashModule module;

  private final Provider<SplashModelImp> modelProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled. Otherwise a null
   * here surfaces as a NullPointerException on the first get().
   */
  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<SplashModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISplashModel get() {
    // Because provideSplashModel returns its argument as is, a null from the provider is what this
    // check would catch.
    return Preconditions.checkNotNull(
        module.provideSplashModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashModel> create(
      SplashModule module, Provider<SplashModelImp> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static ISplashModel proxyProvideSplashModel(
      SplashModule instance, SplashModelImp model) {
    return instance.provideSplashModel(model);
  }
}
