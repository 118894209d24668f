/*
 * Adapts SuperStuFragmentModule.provideSuperStuFragmentView to a Factory. get() returns the
 * module's stored view and throws NullPointerException on null. The component caches this factory
 * with DoubleCheck. proxyProvideSuperStuFragmentView returns the view without the null check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.view.superstudent.ISuperStuFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuperStuFragmentModule_ProvideSuperStuFragmentViewFactory
    implements Factory<ISuperStuFragmentView> {
  private final SuperStuFragmentModule module;

  public SuperStuFragmentModule_ProvideSuperStuFragmentViewFactory(
      SuperStuFragmentModule module) {
    // Runs only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ISuperStuFragmentView get() {
    return Preconditions.checkNotNull(
        module.provideSuperStuFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISuperStuFragmentView> create(SuperStuFragmentModule module) {
    return new SuperStuFragmentModule_ProvideSuperStuFragmentViewFactory(module);
  }

  public static ISuperStuFragmentView proxyProvideSuperStuFragmentView(
      SuperStuFragmentModule instance) {
    return instance.provideSuperStuFragmentView();
  }
}
