/*
 * Adapts HomeModule.provideMainModel to a Factory. get() first asks the IHomeModelImp provider for
 * an instance and then passes it through the module. create() builds the factory, and
 * proxyProvideMainModel calls the module method with an implementation the caller supplies.
 */
package com.ixleto.parent.di.module;

import com.ixleto.common.mvp.model.api.home.contact.IHomeModel;
import com.ixleto.common.mvp.model.api.home.imp.IHomeModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMainModelFactory implements Factory<IHomeModel> {
  private final HomeModule module;

  private final Provider<IHomeModelImp> modelProvider;

  public HomeModule_ProvideMainModelFactory(
      HomeModule module, Provider<IHomeModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IHomeModel get() {
    // The module returns its argument unchanged, so whether each call yields a new object depends
    // only on modelProvider; a null result fails with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHomeModel> create(
      HomeModule module, Provider<IHomeModelImp> modelProvider) {
    return new HomeModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static IHomeModel proxyProvideMainModel(HomeModule instance, IHomeModelImp model) {
    return instance.provideMainModel(model);
  }
}
