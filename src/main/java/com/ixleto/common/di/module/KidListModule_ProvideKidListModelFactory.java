/*
 * Supplies the kid list model interface by fetching an implementation from the provider and
 * handing it to the module, which returns it unchanged. A null result becomes a
 * NullPointerException with the message below.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.me.contact.IKidListModel;
import com.ixleto.common.mvp.model.api.me.imp.KidListModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidListModule_ProvideKidListModelFactory implements Factory<IKidListModel> {
  private final KidListModule module;

  private final Provider<KidListModelImp> modelProvider;

  public KidListModule_ProvideKidListModelFactory(
      KidListModule module, Provider<KidListModelImp> modelProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IKidListModel get() {
    return Preconditions.checkNotNull(
        module.provideKidListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder equivalent to calling the constructor.
   */
  public static Factory<IKidListModel> create(
      KidListModule module, Provider<KidListModelImp> modelProvider) {
    return new KidListModule_ProvideKidListModelFactory(module, modelProvider);
  }

  /** Proxies {@link KidListModule#provideKidListModel(KidListModelImp)}. */
  public static IKidListModel proxyProvideKidListModel(
      KidListModule instance, KidListModelImp model) {
    return instance.provideKidListModel(model);
  }
}
