/*
 * Supplies the history-test model interface by asking a provider for the concrete implementation
 * and passing it through the module's provide method. get() is the usual path, create() is a
 * static way to build the factory, and the proxy method calls the module directly without the null
 * check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.superstudent.HistoryTestModelImp;
import com.ixleto.common.mvp.model.api.superstudent.IHistoryTestModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryTestModule_ProvideHistoryTestModelFactory
    implements Factory<IHistoryTestModel> {
  private final HistoryTestModule module;

  private final Provider<HistoryTestModelImp> modelProvider;

  public HistoryTestModule_ProvideHistoryTestModelFactory(
      HistoryTestModule module, Provider<HistoryTestModelImp> modelProvider) {
    // Assertions only run when the JVM enables them, so a null argument may otherwise pass and
    // fail later in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IHistoryTestModel get() {
    return Preconditions.checkNotNull(
        module.provideHistoryTestModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHistoryTestModel> create(
      HistoryTestModule module, Provider<HistoryTestModelImp> modelProvider) {
    return new HistoryTestModule_ProvideHistoryTestModelFactory(module, modelProvider);
  }

  /** Proxies {@link HistoryTestModule#provideHistoryTestModel(HistoryTestModelImp)}. */
  public static IHistoryTestModel proxyProvideHistoryTestModel(
      HistoryTestModule instance, HistoryTestModelImp model) {
    return instance.provideHistoryTestModel(model);
  }
}
