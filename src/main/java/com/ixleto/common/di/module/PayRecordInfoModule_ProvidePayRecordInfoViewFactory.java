package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IPayRecordInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PayRecordInfoModule. get() throws NullPointerException if the module holds null.
 */
public final class PayRecordInfoModule_ProvidePayRecordInfoViewFactory implements Factory<IPayRecordInfoView> {
  private final PayRecordInfoModule module;

  public PayRecordInfoModule_ProvidePayRecordInfoViewFactory(PayRecordInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayRecordInfoView get() {
    return Preconditions.checkNotNull(
        module.providePayRecordInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayRecordInfoView> create(PayRecordInfoModule module) {
    return new PayRecordInfoModule_ProvidePayRecordInfoViewFactory(module);
  }

  /** Proxies {@link PayRecordInfoModule#providePayRecordInfoView()}, without the null check of get(). */
  public static IPayRecordInfoView proxyProvidePayRecordInfoView(PayRecordInfoModule instance) {
    return instance.providePayRecordInfoView();
  }
}
