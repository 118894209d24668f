package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IRealQuesInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by RealQuesInfoModule. get() throws NullPointerException if the module holds null.
 */
public final class RealQuesInfoModule_ProvideRealQuesInfoViewFactory implements Factory<IRealQuesInfoView> {
  private final RealQuesInfoModule module;

  public RealQuesInfoModule_ProvideRealQuesInfoViewFactory(RealQuesInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRealQuesInfoView get() {
    return Preconditions.checkNotNull(
        module.provideRealQuesInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRealQuesInfoView> create(RealQuesInfoModule module) {
    return new RealQuesInfoModule_ProvideRealQuesInfoViewFactory(module);
  }

  /** Proxies {@link RealQuesInfoModule#provideRealQuesInfoView()}, without the null check of get(). */
  public static IRealQuesInfoView proxyProvideRealQuesInfoView(RealQuesInfoModule instance) {
    return instance.provideRealQuesInfoView();
  }
}
