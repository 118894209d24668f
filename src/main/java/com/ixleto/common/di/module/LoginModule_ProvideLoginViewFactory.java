/*
 * Supplies the login view by asking the module for it and refusing a null answer with a
 * NullPointerException.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.ILoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<ILoginView> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    // This assertion runs only with assertions enabled, so a null module may instead fail on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ILoginView get() {
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginView> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static ILoginView proxyProvideLoginView(LoginModule instance) {
    return instance.provideLoginView();
  }
}
