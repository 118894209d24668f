package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.ITfTestView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory returning the ITfTestView stored in a TfTestModule, read through the module on
 * every get().
 */
public final class TfTestModule_ProvideTfTestViewFactory implements Factory<ITfTestView> {
  private final TfTestModule module;

  public TfTestModule_ProvideTfTestViewFactory(TfTestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ITfTestView get() {
    // A null view becomes a NullPointerException with this message instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(
        module.provideTfTestView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITfTestView> create(TfTestModule module) {
    return new TfTestModule_ProvideTfTestViewFactory(module);
  }

  public static ITfTestView proxyProvideTfTestView(TfTestModule instance) {
    return instance.provideTfTestView();
  }
}
