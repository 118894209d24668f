/*
 * Dagger factory that hands out the ISettingView stored in a SettingModule, asking the module on
 * each get() call.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.ISettingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingViewFactory implements Factory<ISettingView> {
  private final SettingModule module;

  public SettingModule_ProvideSettingViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISettingView get() {
    // A module built with a null view makes this throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISettingView> create(SettingModule module) {
    return new SettingModule_ProvideSettingViewFactory(module);
  }

  public static ISettingView proxyProvideSettingView(SettingModule instance) {
    return instance.provideSettingView();
  }
}
