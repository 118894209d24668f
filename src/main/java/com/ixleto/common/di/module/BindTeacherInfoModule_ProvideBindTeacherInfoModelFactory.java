/*
 * Lets Dagger obtain an IBindTeacherInfoModel. get pulls a BindTeacherInfoModelImp from the stored
 * provider, hands it to BindTeacherInfoModule.provideBindTeacherInfoModel and checks the result is
 * not null. create is the static constructor used to build the factory, and the proxy method
 * invokes the module directly.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory implements Factory<IBindTeacherInfoModel> {
  private final BindTeacherInfoModule module;
  private final Provider<BindTeacherInfoModelImp> modelProvider;

  public BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory(
      BindTeacherInfoModule module,
      Provider<BindTeacherInfoModelImp> modelProvider) {
    // These asserts guard the constructor only when assertions are switched on. Otherwise a null
    // module or provider is accepted and fails later inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IBindTeacherInfoModel get() {  
    // Each call goes back to the provider, so one shared model or a fresh one depends entirely on
    // what that provider does. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBindTeacherInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindTeacherInfoModel> create(
      BindTeacherInfoModule module,
      Provider<BindTeacherInfoModelImp> modelProvider) {  
    return new BindTeacherInfoModule_ProvideBindTeacherInfoModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindTeacherInfoModule#provideBindTeacherInfoModel(BindTeacherInfoModelImp)}. */
  public static IBindTeacherInfoModel proxyProvideBindTeacherInfoModel(BindTeacherInfoModule instance, BindTeacherInfoModelImp modelImp) {
    return instance.provideBindTeacherInfoModel(modelImp);
  }
}
