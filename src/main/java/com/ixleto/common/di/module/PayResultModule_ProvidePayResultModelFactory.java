/*
 * Turns PayResultModule's model binding into a Factory for the dependency graph. Each get() pulls
 * a PayResultModelImp from modelProvider, lets the module return it as IPayResultModel and fails
 * fast on null; the factory holds only the module and provider, never a built model.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.IPayResultModel;
import com.ixleto.common.mvp.model.api.volunteer.PayResultModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IPayResultModel by passing a PayResultModelImp through PayResultModule.providePayResultModel.
 */
public final class PayResultModule_ProvidePayResultModelFactory implements Factory<IPayResultModel> {
  private final PayResultModule module;

  /**
   * Read on every get(), so the provider alone decides whether the same PayResultModelImp comes
   * back.
   */
  private final Provider<PayResultModelImp> modelProvider;

  public PayResultModule_ProvidePayResultModelFactory(
      PayResultModule module, Provider<PayResultModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPayResultModel get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePayResultModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayResultModel> create(
      PayResultModule module, Provider<PayResultModelImp> modelProvider) {
    return new PayResultModule_ProvidePayResultModelFactory(module, modelProvider);
  }

  /** Proxies {@link PayResultModule#providePayResultModel(PayResultModelImp)}, without the null check of get(). */
  public static IPayResultModel proxyProvidePayResultModel(
      PayResultModule instance, PayResultModelImp model) {
    return instance.providePayResultModel(model);
  }
}
