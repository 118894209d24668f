package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.ISchoolAdmissionDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by SchoolAdmissionDetailModule. get() throws NullPointerException if the module holds null.
 */
public final class SchoolAdmissionDetailModule_ProvideMainViewFactory implements Factory<ISchoolAdmissionDetailView> {
  private final SchoolAdmissionDetailModule module;

  public SchoolAdmissionDetailModule_ProvideMainViewFactory(SchoolAdmissionDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISchoolAdmissionDetailView get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISchoolAdmissionDetailView> create(SchoolAdmissionDetailModule module) {
    return new SchoolAdmissionDetailModule_ProvideMainViewFactory(module);
  }

  /** Proxies {@link SchoolAdmissionDetailModule#provideMainView()}, without the null check of get(). */
  public static ISchoolAdmissionDetailView proxyProvideMainView(SchoolAdmissionDetailModule instance) {
    return instance.provideMainView();
  }
}
