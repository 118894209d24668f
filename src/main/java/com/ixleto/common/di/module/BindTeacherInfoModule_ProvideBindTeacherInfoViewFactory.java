/*
 * Lets Dagger obtain the IBindTeacherInfoView stored in a BindTeacherInfoModule. get returns the
 * module's view unchanged but throws NullPointerException if that view is null, for example when
 * the module was built with null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IBindTeacherInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory implements Factory<IBindTeacherInfoView> {
  private final BindTeacherInfoModule module;

  public BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory(BindTeacherInfoModule module) {
    // Effective only with assertions enabled. Otherwise a null module shows up as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IBindTeacherInfoView get() {  
    return Preconditions.checkNotNull(
        module.provideBindTeacherInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBindTeacherInfoView> create(BindTeacherInfoModule module) {  
    return new BindTeacherInfoModule_ProvideBindTeacherInfoViewFactory(module);
  }

  /** Proxies {@link BindTeacherInfoModule#provideBindTeacherInfoView()}. */
  public static IBindTeacherInfoView proxyProvideBindTeacherInfoView(BindTeacherInfoModule instance) {
    // Hands back the module's view directly, without the null check that get performs.
    return instance.provideBindTeacherInfoView();
  }
}
