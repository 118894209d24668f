/*
 * Adapts SuperStuActModule.provideSuperStuActView to a Factory. get() returns the view the module
 * was built with and throws NullPointerException if it is null. proxyProvideSuperStuActView
 * returns the same view without that check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.view.superstudent.ISuperStuActView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuperStuActModule_ProvideSuperStuActViewFactory
    implements Factory<ISuperStuActView> {
  private final SuperStuActModule module;

  public SuperStuActModule_ProvideSuperStuActViewFactory(SuperStuActModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISuperStuActView get() {
    // The module always returns the same stored view, so repeated calls give one object.
    return Preconditions.checkNotNull(
        module.provideSuperStuActView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISuperStuActView> create(SuperStuActModule module) {
    return new SuperStuActModule_ProvideSuperStuActViewFactory(module);
  }

  public static ISuperStuActView proxyProvideSuperStuActView(SuperStuActModule instance) {
    return instance.provideSuperStuActView();
  }
}
