package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IMyAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by MyAnalysisModule. get() throws NullPointerException if the module holds null.
 */
public final class MyAnalysisModule_ProvideMyAnalysisViewFactory implements Factory<IMyAnalysisView> {
  private final MyAnalysisModule module;

  public MyAnalysisModule_ProvideMyAnalysisViewFactory(MyAnalysisModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IMyAnalysisView get() {
    return Preconditions.checkNotNull(
        module.provideMyAnalysisView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMyAnalysisView> create(MyAnalysisModule module) {
    return new MyAnalysisModule_ProvideMyAnalysisViewFactory(module);
  }

  /** Proxies {@link MyAnalysisModule#provideMyAnalysisView()}, without the null check of get(). */
  public static IMyAnalysisView proxyProvideMyAnalysisView(MyAnalysisModule instance) {
    return instance.provideMyAnalysisView();
  }
}
