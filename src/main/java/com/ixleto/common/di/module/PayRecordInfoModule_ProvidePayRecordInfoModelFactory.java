/*
 * Lets the dependency graph obtain an IPayRecordInfoModel through the Factory interface. Each
 * get() call asks modelProvider for a PayRecordInfoModelImp, passes it to the module's provide
 * method and returns the result after a null check; the factory itself keeps no instance between
 * calls.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.payrecord.IPayRecordInfoModel;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordInfoModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IPayRecordInfoModel by passing a PayRecordInfoModelImp through PayRecordInfoModule.providePayRecordInfoModel.
 */
public final class PayRecordInfoModule_ProvidePayRecordInfoModelFactory implements Factory<IPayRecordInfoModel> {
  private final PayRecordInfoModule module;

  /**
   * Queried on every get(), so whether callers receive the same model each time depends on this
   * provider, not on the factory.
   */
  private final Provider<PayRecordInfoModelImp> modelProvider;

  public PayRecordInfoModule_ProvidePayRecordInfoModelFactory(
      PayRecordInfoModule module, Provider<PayRecordInfoModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPayRecordInfoModel get() {
    // The provider runs before the module method; a null return makes checkNotNull throw
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePayRecordInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayRecordInfoModel> create(
      PayRecordInfoModule module, Provider<PayRecordInfoModelImp> modelProvider) {
    return new PayRecordInfoModule_ProvidePayRecordInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link PayRecordInfoModule#providePayRecordInfoModel(PayRecordInfoModelImp)}, without the null check of get(). */
  public static IPayRecordInfoModel proxyProvidePayRecordInfoModel(
      PayRecordInfoModule instance, PayRecordInfoModelImp model) {
    return instance.providePayRecordInfoModel(model);
  }
}
