/*
 * Supplies the model interface for the MajorAdmition fragment. get() asks the provider for a
 * MajorAdmitionModelImp, passes it to the module, which returns the same object typed as the
 * interface, and null-checks the result; create() is a static builder and the proxy method calls
 * the module without the check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixleto.common.mvp.model.api.volunteer.MajorAdmitionModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MajorAdmitionFragmentModule_ProvideMajorAdmitionModelFactory
    implements Factory<IMajorAdmitionModel> {
  private final MajorAdmitionFragmentModule module;

  /**
   * Queried on every get(), so whether each call yields a new implementation depends on how this
   * provider was built.
   */
  private final Provider<MajorAdmitionModelImp> modelProvider;

  public MajorAdmitionFragmentModule_ProvideMajorAdmitionModelFactory(
      MajorAdmitionFragmentModule module, Provider<MajorAdmitionModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMajorAdmitionModel get() {
    return Preconditions.checkNotNull(
        module.provideMajorAdmitionModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMajorAdmitionModel> create(
      MajorAdmitionFragmentModule module, Provider<MajorAdmitionModelImp> modelProvider) {
    return new MajorAdmitionFragmentModule_ProvideMajorAdmitionModelFactory(module, modelProvider);
  }

  /** Proxies {@link MajorAdmitionFragmentModule#provideMajorAdmitionModel(MajorAdmitionModelImp)}. */
  public static IMajorAdmitionModel proxyProvideMajorAdmitionModel(
      MajorAdmitionFragmentModule instance, MajorAdmitionModelImp model) {
    return instance.provideMajorAdmitionModel(model);
  }
}
