/*
 * Dagger factory returning the ISchoolAdmitionFragmentView stored in a
 * SchoolAdmitionFragmentModule. It asks the module afresh on each get(), and the static proxy
 * reads the same value without the null check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.ISchoolAdmitionFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentViewFactory implements Factory<ISchoolAdmitionFragmentView> {
  private final SchoolAdmitionFragmentModule module;

  public SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentViewFactory(
      SchoolAdmitionFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISchoolAdmitionFragmentView get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideSchoolAdmitionFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISchoolAdmitionFragmentView> create(SchoolAdmitionFragmentModule module) {
    return new SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentViewFactory(module);
  }

  public static ISchoolAdmitionFragmentView proxyProvideSchoolAdmitionFragmentView(
      SchoolAdmitionFragmentModule instance) {
    return instance.provideSchoolAdmitionFragmentView();
  }
}
