/*
 * Provides IQualifyingAdmissionModel to the dependency graph through the Factory interface. Every
 * get() takes a QualifyingAdmissionModelImp from modelProvider, sends it through
 * QualifyingAdmissionModule.provideMainModel and returns the result after a null check; the
 * factory itself caches nothing.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.IQualifyingAdmissionModel;
import com.ixleto.common.mvp.model.api.volunteer.QualifyingAdmissionModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IQualifyingAdmissionModel by passing a QualifyingAdmissionModelImp through QualifyingAdmissionModule.provideMainModel.
 */
public final class QualifyingAdmissionModule_ProvideMainModelFactory implements Factory<IQualifyingAdmissionModel> {
  private final QualifyingAdmissionModule module;

  /**
   * Called once per get(), so whether the same QualifyingAdmissionModelImp is returned each time
   * is up to this provider.
   */
  private final Provider<QualifyingAdmissionModelImp> modelProvider;

  public QualifyingAdmissionModule_ProvideMainModelFactory(
      QualifyingAdmissionModule module, Provider<QualifyingAdmissionModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IQualifyingAdmissionModel get() {
    // The provider is invoked before provideMainModel; if that method yields null, checkNotNull
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor, returned as Factory.
   */
  public static Factory<IQualifyingAdmissionModel> create(
      QualifyingAdmissionModule module, Provider<QualifyingAdmissionModelImp> modelProvider) {
    return new QualifyingAdmissionModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link QualifyingAdmissionModule#provideMainModel(QualifyingAdmissionModelImp)}, without the null check of get(). */
  public static IQualifyingAdmissionModel proxyProvideMainModel(
      QualifyingAdmissionModule instance, QualifyingAdmissionModelImp model) {
    return instance.provideMainModel(model);
  }
}
