/*
 * Adapts SuperStuActModule.provideSuperStuActModel to a Factory. get() draws a SuperStuActModelImp
 * from the provider and passes it through the module as ISuperStuActModel. create() builds the
 * factory. proxyProvideSuperStuActModel calls the module directly with an implementation the
 * caller supplies, with no null check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuActModel;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuActModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperStuActModule_ProvideSuperStuActModelFactory
    implements Factory<ISuperStuActModel> {
  private final SuperStuActModule module;

  private final Provider<SuperStuActModelImp> modelProvider;

  public SuperStuActModule_ProvideSuperStuActModelFactory(
      SuperStuActModule module, Provider<SuperStuActModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISuperStuActModel get() {
    // The provider is queried on every call; any caching has to come from a scoped wrapper around
    // this factory, not from the factory itself. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSuperStuActModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISuperStuActModel> create(
      SuperStuActModule module, Provider<SuperStuActModelImp> modelProvider) {
    return new SuperStuActModule_ProvideSuperStuActModelFactory(module, modelProvider);
  }

  public static ISuperStuActModel proxyProvideSuperStuActModel(
      SuperStuActModule instance, SuperStuActModelImp model) {
    return instance.provideSuperStuActModel(model);
  }
}
