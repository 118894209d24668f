package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.ISplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the ISplashView that a SplashModule was built with. It reads the view
 * through the module on each get().
 */
public final class SplashModule_ProvideSplashViewFactory implements Factory<ISplashView> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISplashView get() {
    // Turns a null view into a NullPointerException with this message rather than handing null to
    // the consumer.
    return Preconditions.checkNotNull(
        module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISplashView> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  public static ISplashView proxyProvideSplashView(SplashModule instance) {
    return instance.provideSplashView();
  }
}
