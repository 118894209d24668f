package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.IPayModel;
import com.ixleto.common.mvp.model.api.volunteer.PayModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IPayModel by passing a PayModelImp through PayModule.providePayModel.
 */
public final class PayModule_ProvidePayModelFactory implements Factory<IPayModel> {
  private final PayModule module;

  private final Provider<PayModelImp> modelProvider;

  public PayModule_ProvidePayModelFactory(
      PayModule module, Provider<PayModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPayModel get() {
    return Preconditions.checkNotNull(
        module.providePayModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayModel> create(
      PayModule module, Provider<PayModelImp> modelProvider) {
    return new PayModule_ProvidePayModelFactory(module, modelProvider);
  }

  /** Proxies {@link PayModule#providePayModel(PayModelImp)}, without the null check of get(). */
  public static IPayModel proxyProvidePayModel(
      PayModule instance, PayModelImp model) {
    return instance.providePayModel(model);
  }
}
