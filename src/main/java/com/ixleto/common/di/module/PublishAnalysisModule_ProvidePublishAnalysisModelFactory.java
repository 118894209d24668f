/*
 * Wraps PublishAnalysisModule's model binding in a Factory that the dependency graph can invoke.
 * get() obtains a PublishAnalysisModelImp from modelProvider, hands it to the module and returns
 * the IPublishAnalysisModel only if it is non-null; the factory retains just its two constructor
 * arguments.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.analysis.IPublishAnalysisModel;
import com.ixleto.common.mvp.model.api.analysis.PublishAnalysisModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IPublishAnalysisModel by passing a PublishAnalysisModelImp through PublishAnalysisModule.providePublishAnalysisModel.
 */
public final class PublishAnalysisModule_ProvidePublishAnalysisModelFactory implements Factory<IPublishAnalysisModel> {
  /**
   * The module instance whose providePublishAnalysisModel method each get() delegates to.
   */
  private final PublishAnalysisModule module;

  /**
   * Queried per get(); any reuse of one model instance is decided by this provider.
   */
  private final Provider<PublishAnalysisModelImp> modelProvider;

  public PublishAnalysisModule_ProvidePublishAnalysisModelFactory(
      PublishAnalysisModule module, Provider<PublishAnalysisModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPublishAnalysisModel get() {
    // checkNotNull turns a null from the module into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providePublishAnalysisModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPublishAnalysisModel> create(
      PublishAnalysisModule module, Provider<PublishAnalysisModelImp> modelProvider) {
    return new PublishAnalysisModule_ProvidePublishAnalysisModelFactory(module, modelProvider);
  }

  /** Proxies {@link PublishAnalysisModule#providePublishAnalysisModel(PublishAnalysisModelImp)}, without the null check of get(). */
  public static IPublishAnalysisModel proxyProvidePublishAnalysisModel(
      PublishAnalysisModule instance, PublishAnalysisModelImp model) {
    return instance.providePublishAnalysisModel(model);
  }
}
