package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.ITfTestModel;
import com.ixleto.common.mvp.model.api.volunteer.TfTestModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ITfTestModel. get() obtains a TfTestModelImp from modelProvider, feeds it to
 * TfTestModule.provideTfTestModel, and refuses null. The static proxy runs that module method on a
 * caller-supplied implementation with no null check.
 */
public final class TfTestModule_ProvideTfTestModelFactory implements Factory<ITfTestModel> {
  private final TfTestModule module;

  private final Provider<TfTestModelImp> modelProvider;

  public TfTestModule_ProvideTfTestModelFactory(
      TfTestModule module, Provider<TfTestModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ITfTestModel get() {
    // provideTfTestModel passes its argument straight back, so a null from the provider ends here
    // as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTfTestModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITfTestModel> create(
      TfTestModule module, Provider<TfTestModelImp> modelProvider) {
    return new TfTestModule_ProvideTfTestModelFactory(module, modelProvider);
  }

  public static ITfTestModel proxyProvideTfTestModel(
      TfTestModule instance, TfTestModelImp model) {
    return instance.provideTfTestModel(model);
  }
}
