/*
 * Factory that returns the view held by a MySuperTalkModule, null-checked on each get().
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IMySuperTalkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySuperTalkModule_ProvideMySuperTalkViewFactory implements Factory<IMySuperTalkView> {
  private final MySuperTalkModule module;

  /**
   * No null check here, so a null module surfaces as NullPointerException on the first get().
   */
  public MySuperTalkModule_ProvideMySuperTalkViewFactory(MySuperTalkModule module) {
    this.module = module;
  }

  @Override
  public IMySuperTalkView get() {
    return Preconditions.checkNotNull(
        module.provideMySuperTalkView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMySuperTalkView> create(MySuperTalkModule module) {
    return new MySuperTalkModule_ProvideMySuperTalkViewFactory(module);
  }
}
