/*
 * Gives Dagger the ISchoolAdmissionView that a SchoolAdmissionModule returns from provideMainView.
 * The factory keeps only the module, so every get() call asks the module again rather than caching
 * a view.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolAdmissionModule_ProvideMainViewFactory implements Factory<ISchoolAdmissionView> {
  private final SchoolAdmissionModule module;

  public SchoolAdmissionModule_ProvideMainViewFactory(SchoolAdmissionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISchoolAdmissionView get() {
    // A null from provideMainView ends in a NullPointerException with this message, so a consumer
    // is never injected with null.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISchoolAdmissionView> create(SchoolAdmissionModule module) {
    return new SchoolAdmissionModule_ProvideMainViewFactory(module);
  }

  public static ISchoolAdmissionView proxyProvideMainView(SchoolAdmissionModule instance) {
    return instance.provideMainView();
  }
}
