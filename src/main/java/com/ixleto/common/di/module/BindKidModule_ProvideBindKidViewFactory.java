/*
 * Lets Dagger obtain the IBindKidView held by a BindKidModule. get returns the module's stored
 * view and throws NullPointerException if the module was built with null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IBindKidView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindKidModule_ProvideBindKidViewFactory implements Factory<IBindKidView> {
  private final BindKidModule module;

  public BindKidModule_ProvideBindKidViewFactory(BindKidModule module) {
    // Checked only when assertions are enabled, so a null module otherwise surfaces on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IBindKidView get() {  
    return Preconditions.checkNotNull(
        module.provideBindKidView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindKidView> create(BindKidModule module) {  
    return new BindKidModule_ProvideBindKidViewFactory(module);
  }

  /** Proxies {@link BindKidModule#provideBindKidView()}. */
  public static IBindKidView proxyProvideBindKidView(BindKidModule instance) {
    // Returns the module's view without the null check that get applies, so a null view comes back
    // as is.
    return instance.provideBindKidView();
  }
}
