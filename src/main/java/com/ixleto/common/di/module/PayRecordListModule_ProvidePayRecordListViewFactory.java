package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IPayRecordListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PayRecordListModule. get() throws NullPointerException if the module holds null.
 */
public final class PayRecordListModule_ProvidePayRecordListViewFactory implements Factory<IPayRecordListView> {
  private final PayRecordListModule module;

  public PayRecordListModule_ProvidePayRecordListViewFactory(PayRecordListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayRecordListView get() {
    return Preconditions.checkNotNull(
        module.providePayRecordListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayRecordListView> create(PayRecordListModule module) {
    return new PayRecordListModule_ProvidePayRecordListViewFactory(module);
  }

  /** Proxies {@link PayRecordListModule#providePayRecordListView()}, without the null check of get(). */
  public static IPayRecordListView proxyProvidePayRecordListView(PayRecordListModule instance) {
    return instance.providePayRecordListView();
  }
}
