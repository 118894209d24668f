/*
 * Lets Dagger obtain the IForgetPasswordView held by a ForgetPasswordModule, through the module's
 * provideModifyPasswordView method. get returns that view and throws NullPointerException if it is
 * null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IForgetPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordModule_ProvideModifyPasswordViewFactory implements Factory<IForgetPasswordView> {
  private final ForgetPasswordModule module;

  public ForgetPasswordModule_ProvideModifyPasswordViewFactory(ForgetPasswordModule module) {
    // Effective only when assertions are enabled. Otherwise a null module is detected at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IForgetPasswordView get() {  
    return Preconditions.checkNotNull(
        module.provideModifyPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IForgetPasswordView> create(ForgetPasswordModule module) {  
    return new ForgetPasswordModule_ProvideModifyPasswordViewFactory(module);
  }

  /** Proxies {@link ForgetPasswordModule#provideModifyPasswordView()}. */
  public static IForgetPasswordView proxyProvideModifyPasswordView(ForgetPasswordModule instance) {
    // Returns the module's view directly, without the null check performed in get, so null comes
    // back unchanged.
    return instance.provideModifyPasswordView();
  }
}
