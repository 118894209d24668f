/*
 * Dagger factory that gets the record model by pulling a PayRecordModelImp from modelProvider and
 * passing it through the module's provide method, which hands it back typed as IPayRecordModel.
 * Each call to get repeats this pull.
 */
package com.ixleto.parent.di.module.pay;

import com.ixleto.parent.mvp.model.api.pay.IPayRecordModel;
import com.ixleto.parent.mvp.model.api.pay.PayRecordModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayRecordModule_ProvidePayRecordModelFactory implements Factory<IPayRecordModel> {
  private final PayRecordModule module;

  private final Provider<PayRecordModelImp> modelProvider;

  public PayRecordModule_ProvidePayRecordModelFactory(
      PayRecordModule module, Provider<PayRecordModelImp> modelProvider) {
    // These asserts only run when the JVM has assertions enabled, so in normal runs a null module
    // shows up later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPayRecordModel get() {
    // If the module method returns null, checkNotNull throws with this message instead of passing
    // null to the caller.
    return Preconditions.checkNotNull(
        module.providePayRecordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayRecordModel> create(
      PayRecordModule module, Provider<PayRecordModelImp> modelProvider) {
    return new PayRecordModule_ProvidePayRecordModelFactory(module, modelProvider);
  }

  /** Proxies {@link PayRecordModule#providePayRecordModel(PayRecordModelImp)}. */
  public static IPayRecordModel proxyProvidePayRecordModel(
      PayRecordModule instance, PayRecordModelImp model) {
    // Calls the module method directly, with no factory or provider involved.
    return instance.providePayRecordModel(model);
  }
}
