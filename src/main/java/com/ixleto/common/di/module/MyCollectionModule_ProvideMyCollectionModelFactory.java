/*
 * Pairs a MyCollectionModule with a model provider that stays fixed for the factory's life. create
 * is the static entry point, and the proxy calls the module directly with a caller-built model.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.me.contact.IMyCollectionModel;
import com.ixleto.common.mvp.model.api.me.imp.MyCollectionModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IMyCollectionModel by passing a MyCollectionModelImp through MyCollectionModule.provideMyCollectionModel.
 */
public final class MyCollectionModule_ProvideMyCollectionModelFactory implements Factory<IMyCollectionModel> {
  private final MyCollectionModule module;

  private final Provider<MyCollectionModelImp> modelProvider;

  public MyCollectionModule_ProvideMyCollectionModelFactory(
      MyCollectionModule module, Provider<MyCollectionModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks modelProvider for a model, so whether instances repeat depends on that provider
   * or on a DoubleCheck placed around this factory; a null return throws NullPointerException.
   */
  @Override
  public IMyCollectionModel get() {
    return Preconditions.checkNotNull(
        module.provideMyCollectionModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, so null arguments are caught only when assertions are enabled.
   */
  public static Factory<IMyCollectionModel> create(
      MyCollectionModule module, Provider<MyCollectionModelImp> modelProvider) {
    return new MyCollectionModule_ProvideMyCollectionModelFactory(module, modelProvider);
  }

  /** Proxies {@link MyCollectionModule#provideMyCollectionModel(MyCollectionModelImp)}, without the null check of get(). */
  public static IMyCollectionModel proxyProvideMyCollectionModel(
      MyCollectionModule instance, MyCollectionModelImp model) {
    return instance.provideMyCollectionModel(model);
  }
}
