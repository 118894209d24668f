/*
 * Supplies the login model interface: each get() asks the provider for a LoginModelImp, passes it
 * to the module's provide method, and returns that method's result.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.LoginModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<ILoginModel> {
  private final LoginModule module;

  private final Provider<LoginModelImp> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ILoginModel get() {
    // A null from the module would otherwise reach injection sites; here it stops with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoginModel> create(
      LoginModule module, Provider<LoginModelImp> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginModule#provideLoginModel(LoginModelImp)}. */
  public static ILoginModel proxyProvideLoginModel(LoginModule instance, LoginModelImp model) {
    return instance.provideLoginModel(model);
  }
}
