package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.IPayResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PayResultModule. get() throws NullPointerException if the module holds null.
 */
public final class PayResultModule_ProvidePayResultViewFactory implements Factory<IPayResultView> {
  private final PayResultModule module;

  public PayResultModule_ProvidePayResultViewFactory(PayResultModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPayResultView get() {
    return Preconditions.checkNotNull(
        module.providePayResultView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPayResultView> create(PayResultModule module) {
    return new PayResultModule_ProvidePayResultViewFactory(module);
  }

  /** Proxies {@link PayResultModule#providePayResultView()}, without the null check of get(). */
  public static IPayResultView proxyProvidePayResultView(PayResultModule instance) {
    return instance.providePayResultView();
  }
}
