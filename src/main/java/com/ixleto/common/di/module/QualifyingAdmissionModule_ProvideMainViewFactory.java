package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.IQualifyingAdmissionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by QualifyingAdmissionModule. get() throws NullPointerException if the module holds null.
 */
public final class QualifyingAdmissionModule_ProvideMainViewFactory implements Factory<IQualifyingAdmissionView> {
  private final QualifyingAdmissionModule module;

  public QualifyingAdmissionModule_ProvideMainViewFactory(QualifyingAdmissionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IQualifyingAdmissionView get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQualifyingAdmissionView> create(QualifyingAdmissionModule module) {
    return new QualifyingAdmissionModule_ProvideMainViewFactory(module);
  }

  /** Proxies {@link QualifyingAdmissionModule#provideMainView()}, without the null check of get(). */
  public static IQualifyingAdmissionView proxyProvideMainView(QualifyingAdmissionModule instance) {
    return instance.provideMainView();
  }
}
