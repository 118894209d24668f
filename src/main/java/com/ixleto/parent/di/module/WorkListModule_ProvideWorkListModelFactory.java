/*
 * Adapts WorkListModule.provideWorkListModel to a Factory. get() asks the WorkListModelImp
 * provider for an instance and hands it to the module, which returns it as IWorkListModel.
 * create() builds the factory, and proxyProvideWorkListModel bypasses both the provider and the
 * null check.
 */
package com.ixleto.parent.di.module;

import com.ixleto.parent.mvp.model.api.work.IWorkListModel;
import com.ixleto.parent.mvp.model.api.work.WorkListModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkListModule_ProvideWorkListModelFactory implements Factory<IWorkListModel> {
  private final WorkListModule module;

  private final Provider<WorkListModelImp> modelProvider;

  public WorkListModule_ProvideWorkListModelFactory(
      WorkListModule module, Provider<WorkListModelImp> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IWorkListModel get() {
    // The provider runs on every call, so reuse depends on how modelProvider or a wrapper caches;
    // a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWorkListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkListModel> create(
      WorkListModule module, Provider<WorkListModelImp> modelProvider) {
    return new WorkListModule_ProvideWorkListModelFactory(module, modelProvider);
  }

  public static IWorkListModel proxyProvideWorkListModel(
      WorkListModule instance, WorkListModelImp model) {
    return instance.provideWorkListModel(model);
  }
}
