/*
 * Lets Dagger obtain the IBindPhoneView stored in a BindPhoneModule. get returns that view and
 * throws NullPointerException with a fixed message when it is null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IBindPhoneView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindPhoneModule_ProvideBindPhoneViewFactory implements Factory<IBindPhoneView> {
  private final BindPhoneModule module;

  public BindPhoneModule_ProvideBindPhoneViewFactory(BindPhoneModule module) {
    // Only active under enabled assertions, so a null module is otherwise noticed when get
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public IBindPhoneView get() {  
    return Preconditions.checkNotNull(
        module.provideBindPhoneView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindPhoneView> create(BindPhoneModule module) {  
    return new BindPhoneModule_ProvideBindPhoneViewFactory(module);
  }

  /** Proxies {@link BindPhoneModule#provideBindPhoneView()}. */
  public static IBindPhoneView proxyProvideBindPhoneView(BindPhoneModule instance) {
    // Bypasses the null check in get and returns whatever view the module holds, including null.
    return instance.provideBindPhoneView();
  }
}
