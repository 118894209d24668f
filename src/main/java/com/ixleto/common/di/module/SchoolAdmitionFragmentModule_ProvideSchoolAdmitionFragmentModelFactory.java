/*
 * Dagger factory for ISchoolAdmissionFragmentModel. get() pulls a SchoolAdmissionFragmentModelImp
 * from modelProvider and passes it through the module's provide method. create() builds the
 * factory from a module and a provider. The static proxy calls the module method with an
 * implementation the caller supplies, skipping both the provider and the null check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionFragmentModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionFragmentModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentModelFactory implements Factory<ISchoolAdmissionFragmentModel> {
  private final SchoolAdmitionFragmentModule module;

  private final Provider<SchoolAdmissionFragmentModelImp> modelProvider;

  public SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentModelFactory(
      SchoolAdmitionFragmentModule module,
      Provider<SchoolAdmissionFragmentModelImp> modelProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null module or
    // provider is stored as is and fails later, inside get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISchoolAdmissionFragmentModel get() {
    // modelProvider.get() runs first, so a failure while building the implementation surfaces
    // here, before the module method or the null check.
    return Preconditions.checkNotNull(
        module.provideSchoolAdmitionFragmentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISchoolAdmissionFragmentModel> create(
      SchoolAdmitionFragmentModule module,
      Provider<SchoolAdmissionFragmentModelImp> modelProvider) {
    return new SchoolAdmitionFragmentModule_ProvideSchoolAdmitionFragmentModelFactory(module, modelProvider);
  }

  public static ISchoolAdmissionFragmentModel proxyProvideSchoolAdmitionFragmentModel(
      SchoolAdmitionFragmentModule instance, SchoolAdmissionFragmentModelImp model) {
    return instance.provideSchoolAdmitionFragmentModel(model);
  }
}
