/*
 * Lets Dagger obtain an IBindTeacherModel. get fetches a BindTeacherModelImp from the held
 * provider, sends it through BindTeacherModule.provideBindTeacherModel and rejects null. create
 * builds the factory statically, and the proxy calls the module method directly, without that
 * check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindTeacherModule_ProvideBindTeacherModelFactory implements Factory<IBindTeacherModel> {
  private final BindTeacherModule module;
  private final Provider<BindTeacherModelImp> modelProvider;

  public BindTeacherModule_ProvideBindTeacherModelFactory(
      BindTeacherModule module,
      Provider<BindTeacherModelImp> modelProvider) {
    // Evaluated only when the JVM enables assertions. With them off, a null is stored and the
    // error appears on get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IBindTeacherModel get() {  
    // The provider is asked again on every get and the result is not kept here. A null coming back
    // from the module triggers NullPointerException with this text.
    return Preconditions.checkNotNull(
        module.provideBindTeacherModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindTeacherModel> create(
      BindTeacherModule module,
      Provider<BindTeacherModelImp> modelProvider) {  
    return new BindTeacherModule_ProvideBindTeacherModelFactory(module, modelProvider);
  }

  /** Proxies {@link BindTeacherModule#provideBindTeacherModel(BindTeacherModelImp)}. */
  public static IBindTeacherModel proxyProvideBindTeacherModel(BindTeacherModule instance, BindTeacherModelImp modelImp) {
    return instance.provideBindTeacherModel(modelImp);
  }
}
