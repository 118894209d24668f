/*
 * Dagger factory that returns the view held by the module, with a non-null check on each call to
 * get.
 */
package com.ixleto.parent.di.module.pay;

import com.ixleto.parent.mvp.view.pay.IPayRecordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayRecordModule_ProvidePayRecordViewFactory implements Factory<IPayRecordView> {
  private final PayRecordModule module;

  public PayRecordModule_ProvidePayRecordViewFactory(PayRecordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayRecordView get() {
    // The module returns the reference stored by its constructor, which has no null check, so a
    // null view fails here on first use rather than when the module is created.
    return Preconditions.checkNotNull(
        module.providePayRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayRecordView> create(PayRecordModule module) {
    return new PayRecordModule_ProvidePayRecordViewFactory(module);
  }

  /** Proxies {@link PayRecordModule#providePayRecordView()}. */
  public static IPayRecordView proxyProvidePayRecordView(PayRecordModule instance) {
    return instance.providePayRecordView();
  }
}
