/*
 * Dagger factory for ISettingModel. get() obtains a SettingModelImpl from modelProvider, hands it
 * to SettingModule.provideSettingModel, and refuses a null result. create() wraps a module and a
 * provider in a new factory.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.setting.contact.ISettingModel;
import com.ixleto.common.mvp.model.api.setting.imp.SettingModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingModelFactory implements Factory<ISettingModel> {
  private final SettingModule module;

  private final Provider<SettingModelImpl> modelProvider;

  public SettingModule_ProvideSettingModelFactory(
      SettingModule module, Provider<SettingModelImpl> modelProvider) {
    // Both arguments are checked only by assert, which the JVM skips unless assertions are
    // enabled.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISettingModel get() {
    return Preconditions.checkNotNull(
        module.provideSettingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISettingModel> create(
      SettingModule module, Provider<SettingModelImpl> modelProvider) {
    return new SettingModule_ProvideSettingModelFactory(module, modelProvider);
  }

  /**
   * Calls the module method directly with a given implementation, using no provider and no null
   * check.
   */
  public static ISettingModel proxyProvideSettingModel(
      SettingModule instance, SettingModelImpl model) {
    return instance.provideSettingModel(model);
  }
}
