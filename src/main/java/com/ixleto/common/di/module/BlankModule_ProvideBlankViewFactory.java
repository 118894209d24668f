/*
 * Lets Dagger obtain the IBlankView held by a BlankModule. get returns the stored view or throws
 * NullPointerException when it is null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IBlankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlankModule_ProvideBlankViewFactory implements Factory<IBlankView> {
  private final BlankModule module;

  public BlankModule_ProvideBlankViewFactory(BlankModule module) {
    // Runs only when assertions are enabled, so a null module otherwise fails at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IBlankView get() {  
    return Preconditions.checkNotNull(
        module.provideBlankView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBlankView> create(BlankModule module) {  
    return new BlankModule_ProvideBlankViewFactory(module);
  }

  /** Proxies {@link BlankModule#provideBlankView()}. */
  public static IBlankView proxyProvideBlankView(BlankModule instance) {
    // Returns the module's view without the null check that get applies.
    return instance.provideBlankView();
  }
}
