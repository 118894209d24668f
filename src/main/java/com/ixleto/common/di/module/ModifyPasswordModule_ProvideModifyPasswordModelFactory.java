/*
 * Supplies the modify-password model interface. Each get() obtains a ModifyPasswordModelImp from
 * the provider and hands it to the module, which returns it unchanged, then checks the result for
 * null before returning it.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.setting.contact.IModifyPasswordModel;
import com.ixleto.common.mvp.model.api.setting.imp.ModifyPasswordModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPasswordModule_ProvideModifyPasswordModelFactory
    implements Factory<IModifyPasswordModel> {
  private final ModifyPasswordModule module;

  private final Provider<ModifyPasswordModelImp> modelProvider;

  public ModifyPasswordModule_ProvideModifyPasswordModelFactory(
      ModifyPasswordModule module, Provider<ModifyPasswordModelImp> modelProvider) {
    // Enforced only with assertions enabled; otherwise nulls are kept and cause a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IModifyPasswordModel get() {
    return Preconditions.checkNotNull(
        module.provideModifyPasswordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<IModifyPasswordModel> create(
      ModifyPasswordModule module, Provider<ModifyPasswordModelImp> modelProvider) {
    return new ModifyPasswordModule_ProvideModifyPasswordModelFactory(module, modelProvider);
  }

  /** Proxies {@link ModifyPasswordModule#provideModifyPasswordModel(ModifyPasswordModelImp)}. */
  public static IModifyPasswordModel proxyProvideModifyPasswordModel(
      ModifyPasswordModule instance, ModifyPasswordModelImp model) {
    return instance.provideModifyPasswordModel(model);
  }
}
