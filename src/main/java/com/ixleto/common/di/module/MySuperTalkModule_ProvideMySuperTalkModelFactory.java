/*
 * Turns MySuperTalkModule's model binding into a Factory: get() draws a MySuperTalkModelImp from
 * modelProvider, runs it through the module and null-checks the result.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.me.contact.IMySuperTalkModel;
import com.ixleto.common.mvp.model.api.me.imp.MySuperTalkModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MySuperTalkModule_ProvideMySuperTalkModelFactory implements Factory<IMySuperTalkModel> {
  private final MySuperTalkModule module;
  private final Provider<MySuperTalkModelImp> modelProvider;

  /**
   * The arguments are stored without any check, so a null module or provider only fails later, in
   * get().
   */
  public MySuperTalkModule_ProvideMySuperTalkModelFactory(
      MySuperTalkModule module, Provider<MySuperTalkModelImp> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IMySuperTalkModel get() {
    // modelProvider.get() runs before the module method; a null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideMySuperTalkModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMySuperTalkModel> create(
      MySuperTalkModule module, Provider<MySuperTalkModelImp> modelProvider) {
    return new MySuperTalkModule_ProvideMySuperTalkModelFactory(module, modelProvider);
  }
}
