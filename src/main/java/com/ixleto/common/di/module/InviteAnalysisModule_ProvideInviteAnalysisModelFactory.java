/*
 * Supplies the invite analysis model interface. On each get() it asks the provider for an
 * InviteAnalysisModelImp, passes it to the module and returns the result after a null check; the
 * proxy method runs the module method alone.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixleto.common.mvp.model.api.analysis.InviteAnalysisModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteAnalysisModule_ProvideInviteAnalysisModelFactory
    implements Factory<IInviteAnalysisModel> {
  private final InviteAnalysisModule module;

  private final Provider<InviteAnalysisModelImp> modelProvider;

  public InviteAnalysisModule_ProvideInviteAnalysisModelFactory(
      InviteAnalysisModule module, Provider<InviteAnalysisModelImp> modelProvider) {
    // Assertions are off by default on the JVM, so these checks may not run at all.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IInviteAnalysisModel get() {
    // The provider is called before the module method, so any work it does to build the
    // implementation happens on every call.
    return Preconditions.checkNotNull(
        module.provideInviteAnalysisModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteAnalysisModel> create(
      InviteAnalysisModule module, Provider<InviteAnalysisModelImp> modelProvider) {
    return new InviteAnalysisModule_ProvideInviteAnalysisModelFactory(module, modelProvider);
  }

  /** Proxies {@link InviteAnalysisModule#provideInviteAnalysisModel(InviteAnalysisModelImp)}. */
  public static IInviteAnalysisModel proxyProvideInviteAnalysisModel(
      InviteAnalysisModule instance, InviteAnalysisModelImp model) {
    return instance.provideInviteAnalysisModel(model);
  }
}
