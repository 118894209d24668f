package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IRealQuesView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by RealQuesModule. get() throws NullPointerException if the module holds null.
 */
public final class RealQuesModule_ProvideRealQuesViewFactory implements Factory<IRealQuesView> {
  private final RealQuesModule module;

  public RealQuesModule_ProvideRealQuesViewFactory(RealQuesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRealQuesView get() {
    return Preconditions.checkNotNull(
        module.provideRealQuesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRealQuesView> create(RealQuesModule module) {
    return new RealQuesModule_ProvideRealQuesViewFactory(module);
  }

  /** Proxies {@link RealQuesModule#provideRealQuesView()}, without the null check of get(). */
  public static IRealQuesView proxyProvideRealQuesView(RealQuesModule instance) {
    return instance.provideRealQuesView();
  }
}
