/*
 * Turns SchoolAdmissionModule's model binding into a factory that can be asked for the model on
 * demand. It holds the module and a provider of SchoolAdmissionModelImp. On each get(), it asks
 * the provider for one instance, passes it to provideMainModel and rejects null. It stores nothing
 * between calls, and create() builds it from the same two parts as the constructor.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ISchoolAdmissionModel by passing a SchoolAdmissionModelImp through SchoolAdmissionModule.provideMainModel.
 */
public final class SchoolAdmissionModule_ProvideMainModelFactory implements Factory<ISchoolAdmissionModel> {
  /**
   * Shared by every get() call; its provideMainModel only widens the type.
   */
  private final SchoolAdmissionModule module;

  /**
   * Asked once per get(); whether it returns a fresh or reused instance is its own concern.
   */
  private final Provider<SchoolAdmissionModelImp> modelProvider;

  public SchoolAdmissionModule_ProvideMainModelFactory(
      SchoolAdmissionModule module, Provider<SchoolAdmissionModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISchoolAdmissionModel get() {
    // A null from the module becomes a NullPointerException carrying this message, instead of a
    // null return.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISchoolAdmissionModel> create(
      SchoolAdmissionModule module, Provider<SchoolAdmissionModelImp> modelProvider) {
    // Same result as the constructor, including its assertion checks.
    return new SchoolAdmissionModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SchoolAdmissionModule#provideMainModel(SchoolAdmissionModelImp)}, without the null check of get(). */
  public static ISchoolAdmissionModel proxyProvideMainModel(
      SchoolAdmissionModule instance, SchoolAdmissionModelImp model) {
    return instance.provideMainModel(model);
  }
}
