/*
 * Supplies the invite analysis view from the module, failing with a NullPointerException rather
 * than returning null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IInviteAnalysisView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteAnalysisModule_ProvideInviteAnalysisViewFactory
    implements Factory<IInviteAnalysisView> {
  private final InviteAnalysisModule module;

  public InviteAnalysisModule_ProvideInviteAnalysisViewFactory(InviteAnalysisModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IInviteAnalysisView get() {
    // The module returns the same stored view each time, so repeated calls return one object for a
    // given module.
    return Preconditions.checkNotNull(
        module.provideInviteAnalysisView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteAnalysisView> create(InviteAnalysisModule module) {
    return new InviteAnalysisModule_ProvideInviteAnalysisViewFactory(module);
  }

  /** Proxies {@link InviteAnalysisModule#provideInviteAnalysisView()}. */
  public static IInviteAnalysisView proxyProvideInviteAnalysisView(InviteAnalysisModule instance) {
    return instance.provideInviteAnalysisView();
  }
}
