/*
 * Adapts MainModule.provideMainView to a Factory. get() returns the module's stored view on each
 * call and rejects null with NullPointerException, while proxyProvideMainView returns it without
 * checking.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.view.IMainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainViewFactory implements Factory<IMainView> {
  private final MainModule module;

  public MainModule_ProvideMainViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IMainView get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainView> create(MainModule module) {
    return new MainModule_ProvideMainViewFactory(module);
  }

  public static IMainView proxyProvideMainView(MainModule instance) {
    return instance.provideMainView();
  }
}
