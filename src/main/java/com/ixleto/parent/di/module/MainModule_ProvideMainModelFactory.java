/*
 * Adapts MainModule.provideMainModel to a Factory. get() first obtains a MainModelImp from the
 * provider and then hands it to the module, which passes it back as IMainModel. create() builds
 * the factory, and proxyProvideMainModel skips the provider and the null check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.model.api.main.IMainModel;
import com.ixleto.parent.mvp.model.api.main.MainModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<IMainModel> {
  private final MainModule module;

  private final Provider<MainModelImp> modelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<MainModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMainModel get() {
    // Because the module returns its argument unchanged, object identity follows modelProvider; a
    // null result raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainModel> create(
      MainModule module, Provider<MainModelImp> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static IMainModel proxyProvideMainModel(MainModule instance, MainModelImp model) {
    return instance.provideMainModel(model);
  }
}
