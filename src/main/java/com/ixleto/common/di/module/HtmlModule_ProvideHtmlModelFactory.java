/*
 * Supplies the HTML model interface: get() pulls an HtmlModelImp from the provider on each call,
 * hands it to the module, and rejects a null result with a NullPointerException.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.html.HtmlModelImp;
import com.ixleto.common.mvp.model.api.html.IHtmlModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlModule_ProvideHtmlModelFactory implements Factory<IHtmlModel> {
  private final HtmlModule module;

  private final Provider<HtmlModelImp> modelProvider;

  public HtmlModule_ProvideHtmlModelFactory(
      HtmlModule module, Provider<HtmlModelImp> modelProvider) {
    // These assertions only run with assertions enabled; without them a null module or provider is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IHtmlModel get() {
    return Preconditions.checkNotNull(
        module.provideHtmlModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHtmlModel> create(
      HtmlModule module, Provider<HtmlModelImp> modelProvider) {
    return new HtmlModule_ProvideHtmlModelFactory(module, modelProvider);
  }

  /** Proxies {@link HtmlModule#provideHtmlModel(HtmlModelImp)}. */
  public static IHtmlModel proxyProvideHtmlModel(HtmlModule instance, HtmlModelImp model) {
    return instance.provideHtmlModel(model);
  }
}
