/*
 * Adapts VolunteerModule.provideMainModel to a Factory. get() draws a VolunteerModelImp from the
 * provider and passes it through the module as IVolunteerModel. create() builds the factory, and
 * proxyProvideMainModel calls the module with an implementation the caller supplies, skipping the
 * null check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.common.mvp.model.api.volunteer.IVolunteerModel;
import com.ixleto.common.mvp.model.api.volunteer.VolunteerModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VolunteerModule_ProvideMainModelFactory implements Factory<IVolunteerModel> {
  private final VolunteerModule module;

  private final Provider<VolunteerModelImp> modelProvider;

  public VolunteerModule_ProvideMainModelFactory(
      VolunteerModule module, Provider<VolunteerModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IVolunteerModel get() {
    // modelProvider is queried on every call, and the module returns its argument unchanged; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVolunteerModel> create(
      VolunteerModule module, Provider<VolunteerModelImp> modelProvider) {
    return new VolunteerModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static IVolunteerModel proxyProvideMainModel(
      VolunteerModule instance, VolunteerModelImp model) {
    return instance.provideMainModel(model);
  }
}
