/*
 * Adapts HomeModule.provideHomeView to a Factory. get() asks the module on every call and throws
 * NullPointerException if the module holds a null view. proxyProvideHomeView calls the same method
 * directly, without that null check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.common.mvp.view.IHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeViewFactory implements Factory<IHomeView> {
  private final HomeModule module;

  public HomeModule_ProvideHomeViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHomeView get() {
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHomeView> create(HomeModule module) {
    return new HomeModule_ProvideHomeViewFactory(module);
  }

  public static IHomeView proxyProvideHomeView(HomeModule instance) {
    return instance.provideHomeView();
  }
}
