package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.IPayView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PayModule. get() throws NullPointerException if the module holds null.
 */
public final class PayModule_ProvidePayViewFactory implements Factory<IPayView> {
  private final PayModule module;

  public PayModule_ProvidePayViewFactory(PayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayView get() {
    return Preconditions.checkNotNull(
        module.providePayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayView> create(PayModule module) {
    return new PayModule_ProvidePayViewFactory(module);
  }

  /** Proxies {@link PayModule#providePayView()}, without the null check of get(). */
  public static IPayView proxyProvidePayView(PayModule instance) {
    return instance.providePayView();
  }
}
