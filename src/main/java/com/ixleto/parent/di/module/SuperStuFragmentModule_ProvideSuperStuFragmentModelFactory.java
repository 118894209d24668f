/*
 * Adapts SuperStuFragmentModule.provideSuperStuFragmentModel to a Factory. get() obtains a
 * SuperStuFragmentModelImp from the provider and passes it through the module as the interface
 * type. DaggerSuperStuFragmentComponent wraps this factory in DoubleCheck, so within one component
 * it runs once.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuFragmentModel;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuFragmentModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SuperStuFragmentModule_ProvideSuperStuFragmentModelFactory
    implements Factory<ISuperStuFragmentModel> {
  private final SuperStuFragmentModule module;

  /**
   * In the component this provider builds the implementation from the AppComponent's preferences
   * and API helpers.
   */
  private final Provider<SuperStuFragmentModelImp> modelProvider;

  public SuperStuFragmentModule_ProvideSuperStuFragmentModelFactory(
      SuperStuFragmentModule module, Provider<SuperStuFragmentModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISuperStuFragmentModel get() {
    // Each call here queries modelProvider again; the single shared model comes only from the
    // DoubleCheck wrapper in the component. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSuperStuFragmentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISuperStuFragmentModel> create(
      SuperStuFragmentModule module, Provider<SuperStuFragmentModelImp> modelProvider) {
    return new SuperStuFragmentModule_ProvideSuperStuFragmentModelFactory(module, modelProvider);
  }

  public static ISuperStuFragmentModel proxyProvideSuperStuFragmentModel(
      SuperStuFragmentModule instance, SuperStuFragmentModelImp model) {
    return instance.provideSuperStuFragmentModel(model);
  }
}
