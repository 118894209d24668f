/*
 * Supplies the Me view held by the module, and throws a NullPointerException instead of returning
 * null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IMeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeModule_ProvideMeViewFactory implements Factory<IMeView> {
  private final MeModule module;

  public MeModule_ProvideMeViewFactory(MeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IMeView get() {
    // The view comes from the module's constructor argument, so a module built with null fails
    // here on every call.
    return Preconditions.checkNotNull(
        module.provideMeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMeView> create(MeModule module) {
    return new MeModule_ProvideMeViewFactory(module);
  }

  /** Proxies {@link MeModule#provideMeView()}. */
  public static IMeView proxyProvideMeView(MeModule instance) {
    return instance.provideMeView();
  }
}
