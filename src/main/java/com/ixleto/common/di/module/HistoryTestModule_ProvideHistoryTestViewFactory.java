/*
 * Supplies the history-test view interface by returning whatever the module hands back, and
 * rejects null with a NullPointerException.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IHistoryTestView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryTestModule_ProvideHistoryTestViewFactory
    implements Factory<IHistoryTestView> {
  private final HistoryTestModule module;

  public HistoryTestModule_ProvideHistoryTestViewFactory(HistoryTestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHistoryTestView get() {
    // If the module returns null, this throws a NullPointerException carrying the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideHistoryTestView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHistoryTestView> create(HistoryTestModule module) {
    return new HistoryTestModule_ProvideHistoryTestViewFactory(module);
  }

  /** Proxies {@link HistoryTestModule#provideHistoryTestView()}. */
  public static IHistoryTestView proxyProvideHistoryTestView(HistoryTestModule instance) {
    // Skips the null check that get() applies.
    return instance.provideHistoryTestView();
  }
}
