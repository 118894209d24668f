/*
 * Exposes PayRecordListModule's model binding as a Factory the dependency graph can call. get()
 * fetches a PayRecordListModelImp from modelProvider, routes it through the module's provide
 * method and rejects a null result; nothing is cached here, so every call repeats that path.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.payrecord.IPayRecordListModel;
import com.ixleto.common.mvp.model.api.payrecord.PayRecordListModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IPayRecordListModel by passing a PayRecordListModelImp through PayRecordListModule.providePayRecordListModel.
 */
public final class PayRecordListModule_ProvidePayRecordListModelFactory implements Factory<IPayRecordListModel> {
  private final PayRecordListModule module;

  /**
   * Consulted once per get(); instance reuse, if any, comes from this provider rather than from
   * the factory.
   */
  private final Provider<PayRecordListModelImp> modelProvider;

  public PayRecordListModule_ProvidePayRecordListModelFactory(
      PayRecordListModule module, Provider<PayRecordListModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPayRecordListModel get() {
    // If providePayRecordListModel returns null, checkNotNull throws NullPointerException carrying
    // the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.providePayRecordListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the caller receives it typed as Factory.
   */
  public static Factory<IPayRecordListModel> create(
      PayRecordListModule module, Provider<PayRecordListModelImp> modelProvider) {
    return new PayRecordListModule_ProvidePayRecordListModelFactory(module, modelProvider);
  }

  /** Proxies {@link PayRecordListModule#providePayRecordListModel(PayRecordListModelImp)}, without the null check of get(). */
  public static IPayRecordListModel proxyProvidePayRecordListModel(
      PayRecordListModule instance, PayRecordListModelImp model) {
    return instance.providePayRecordListModel(model);
  }
}
