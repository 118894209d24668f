/*
 * Lets Dagger obtain the IBindTeacherView kept in a BindTeacherModule. get returns that stored
 * view and throws NullPointerException with a fixed message if it is null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IBindTeacherView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindTeacherModule_ProvideBindTeacherViewFactory implements Factory<IBindTeacherView> {
  private final BindTeacherModule module;

  public BindTeacherModule_ProvideBindTeacherViewFactory(BindTeacherModule module) {
    // Enforced only under enabled assertions, so otherwise a null module is first noticed in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IBindTeacherView get() {  
    return Preconditions.checkNotNull(
        module.provideBindTeacherView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindTeacherView> create(BindTeacherModule module) {  
    return new BindTeacherModule_ProvideBindTeacherViewFactory(module);
  }

  /** Proxies {@link BindTeacherModule#provideBindTeacherView()}. */
  public static IBindTeacherView proxyProvideBindTeacherView(BindTeacherModule instance) {
    // Returns the module's view directly, skipping the non-null check, so a null view passes
    // through.
    return instance.provideBindTeacherView();
  }
}
