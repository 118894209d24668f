package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IPublishAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PublishAnalysisModule. get() throws NullPointerException if the module holds null.
 */
public final class PublishAnalysisModule_ProvidePublishAnalysisViewFactory implements Factory<IPublishAnalysisView> {
  private final PublishAnalysisModule module;

  public PublishAnalysisModule_ProvidePublishAnalysisViewFactory(PublishAnalysisModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPublishAnalysisView get() {
    return Preconditions.checkNotNull(
        module.providePublishAnalysisView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPublishAnalysisView> create(PublishAnalysisModule module) {
    return new PublishAnalysisModule_ProvidePublishAnalysisViewFactory(module);
  }

  /** Proxies {@link PublishAnalysisModule#providePublishAnalysisView()}, without the null check of get(). */
  public static IPublishAnalysisView proxyProvidePublishAnalysisView(PublishAnalysisModule instance) {
    return instance.providePublishAnalysisView();
  }
}
