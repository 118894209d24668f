package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IModifyPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ModifyPasswordModule. get() throws NullPointerException if the module holds null.
 */
public final class ModifyPasswordModule_ProvideModifyPasswordViewFactory implements Factory<IModifyPasswordView> {
  private final ModifyPasswordModule module;

  public ModifyPasswordModule_ProvideModifyPasswordViewFactory(ModifyPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IModifyPasswordView get() {
    return Preconditions.checkNotNull(
        module.provideModifyPasswordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IModifyPasswordView> create(ModifyPasswordModule module) {
    return new ModifyPasswordModule_ProvideModifyPasswordViewFactory(module);
  }

  /** Proxies {@link ModifyPasswordModule#provideModifyPasswordView()}, without the null check of get(). */
  public static IModifyPasswordView proxyProvideModifyPasswordView(ModifyPasswordModule instance) {
    return instance.provideModifyPasswordView();
  }
}
