/*
 * Turns SchoolAdmissionDetailModule's model binding into a factory that can be asked for the model
 * on demand. The factory holds the module and a provider of the concrete model. Each get() pulls
 * one SchoolAdmissionDetailModelImp from that provider, passes it through provideMainModel and
 * rejects a null result. The factory keeps no result between calls, so reuse depends on the
 * provider and the module. create() is the static way to wire the two together.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionDetailModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionDetailModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ISchoolAdmissionDetailModel by passing a SchoolAdmissionDetailModelImp through SchoolAdmissionDetailModule.provideMainModel.
 */
public final class SchoolAdmissionDetailModule_ProvideMainModelFactory implements Factory<ISchoolAdmissionDetailModel> {
  /**
   * The module whose provideMainModel does the binding; every get() call uses this same instance.
   */
  private final SchoolAdmissionDetailModule module;

  /**
   * Source of the concrete model, asked once on each get().
   */
  private final Provider<SchoolAdmissionDetailModelImp> modelProvider;

  public SchoolAdmissionDetailModule_ProvideMainModelFactory(
      SchoolAdmissionDetailModule module, Provider<SchoolAdmissionDetailModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISchoolAdmissionDetailModel get() {
    // Throws NullPointerException with this message if the module returns null, so a caller of
    // get() never receives null.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, so its asserts apply here as well.
   */
  public static Factory<ISchoolAdmissionDetailModel> create(
      SchoolAdmissionDetailModule module, Provider<SchoolAdmissionDetailModelImp> modelProvider) {
    return new SchoolAdmissionDetailModule_ProvideMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link SchoolAdmissionDetailModule#provideMainModel(SchoolAdmissionDetailModelImp)}, without the null check of get(). */
  public static ISchoolAdmissionDetailModel proxyProvideMainModel(
      SchoolAdmissionDetailModule instance, SchoolAdmissionDetailModelImp model) {
    return instance.provideMainModel(model);
  }
}
