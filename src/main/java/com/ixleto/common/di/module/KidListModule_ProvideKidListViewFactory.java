/*
 * Supplies the kid list view held by the module, and rejects null with a NullPointerException.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IKidListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KidListModule_ProvideKidListViewFactory implements Factory<IKidListView> {
  private final KidListModule module;

  public KidListModule_ProvideKidListViewFactory(KidListModule module) {
    // Without assertions enabled, a null module is accepted here and fails only when get() runs.
    assert module != null;
    this.module = module;
  }

  @Override
  public IKidListView get() {
    return Preconditions.checkNotNull(
        module.provideKidListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IKidListView> create(KidListModule module) {
    return new KidListModule_ProvideKidListViewFactory(module);
  }

  /** Proxies {@link KidListModule#provideKidListView()}. */
  public static IKidListView proxyProvideKidListView(KidListModule instance) {
    return instance.provideKidListView();
  }
}
