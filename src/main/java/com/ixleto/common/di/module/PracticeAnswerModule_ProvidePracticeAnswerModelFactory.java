/*
 * Gives the dependency graph a Factory for IPracticeAnswerModel. On each get() the factory
 * requests a PracticeAnswerModelImp from modelProvider, passes it to PracticeAnswerModule and
 * checks the result for null before returning it; no model is stored between calls.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.practice.IPracticeAnswerModel;
import com.ixleto.common.mvp.model.api.practice.PracticeAnswerModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IPracticeAnswerModel by passing a PracticeAnswerModelImp through PracticeAnswerModule.providePracticeAnswerModel.
 */
public final class PracticeAnswerModule_ProvidePracticeAnswerModelFactory implements Factory<IPracticeAnswerModel> {
  private final PracticeAnswerModule module;

  /**
   * get() calls this provider every time, so sharing of one PracticeAnswerModelImp depends on how
   * this provider is built.
   */
  private final Provider<PracticeAnswerModelImp> modelProvider;

  public PracticeAnswerModule_ProvidePracticeAnswerModelFactory(
      PracticeAnswerModule module, Provider<PracticeAnswerModelImp> modelProvider) {
    // Checked only when assertions are enabled; a null otherwise fails in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IPracticeAnswerModel get() {
    // modelProvider.get() is evaluated first; a null result from the module then makes
    // checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providePracticeAnswerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as Factory for callers.
   */
  public static Factory<IPracticeAnswerModel> create(
      PracticeAnswerModule module, Provider<PracticeAnswerModelImp> modelProvider) {
    return new PracticeAnswerModule_ProvidePracticeAnswerModelFactory(module, modelProvider);
  }

  /** Proxies {@link PracticeAnswerModule#providePracticeAnswerModel(PracticeAnswerModelImp)}, without the null check of get(). */
  public static IPracticeAnswerModel proxyProvidePracticeAnswerModel(
      PracticeAnswerModule instance, PracticeAnswerModelImp model) {
    return instance.providePracticeAnswerModel(model);
  }
}
