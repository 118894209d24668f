/*
 * Adapts VolunteerModule.provideMainView to a Factory. get() returns the view the module was built
 * with and throws NullPointerException if it is null. proxyProvideMainView returns it unchecked.
 */
package com.ixleto.parent.di.module;

import com.ixleto.common.mvp.view.volunteer.IVolunteerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolunteerModule_ProvideMainViewFactory implements Factory<IVolunteerView> {
  private final VolunteerModule module;

  public VolunteerModule_ProvideMainViewFactory(VolunteerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IVolunteerView get() {
    // The module keeps one view, so every call returns the same object.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVolunteerView> create(VolunteerModule module) {
    return new VolunteerModule_ProvideMainViewFactory(module);
  }

  public static IVolunteerView proxyProvideMainView(VolunteerModule instance) {
    return instance.provideMainView();
  }
}
