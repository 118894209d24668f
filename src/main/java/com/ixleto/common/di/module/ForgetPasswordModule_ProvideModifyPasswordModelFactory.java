/*
 * Lets Dagger obtain an IForgetPasswordModel. get obtains a ForgetPasswordModelImp from the held
 * provider, passes it through ForgetPasswordModule.provideModifyPasswordModel and rejects null.
 * create builds the factory statically, and the proxy invokes the module method directly. The
 * class name follows the provider method's name, not the returned interface.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.ForgetPasswordModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetPasswordModule_ProvideModifyPasswordModelFactory implements Factory<IForgetPasswordModel> {
  private final ForgetPasswordModule module;
  private final Provider<ForgetPasswordModelImp> modelProvider;

  public ForgetPasswordModule_ProvideModifyPasswordModelFactory(
      ForgetPasswordModule module,
      Provider<ForgetPasswordModelImp> modelProvider) {
    // The asserts guard the arguments only when assertions are enabled. With them off, a null is
    // stored and the failure is deferred to get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IForgetPasswordModel get() {  
    // Nothing is cached, so the provider is queried on every get. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModifyPasswordModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IForgetPasswordModel> create(
      ForgetPasswordModule module,
      Provider<ForgetPasswordModelImp> modelProvider) {  
    return new ForgetPasswordModule_ProvideModifyPasswordModelFactory(module, modelProvider);
  }

  /** Proxies {@link ForgetPasswordModule#provideModifyPasswordModel(ForgetPasswordModelImp)}. */
  public static IForgetPasswordModel proxyProvideModifyPasswordModel(ForgetPasswordModule instance, ForgetPasswordModelImp modelImp) {
    return instance.provideModifyPasswordModel(modelImp);
  }
}
