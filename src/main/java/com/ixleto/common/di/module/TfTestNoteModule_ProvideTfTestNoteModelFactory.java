/*
 * Dagger factory for ITfTestNoteModel. Each get() takes a TfTestNoteModelImp from modelProvider,
 * sends it through TfTestNoteModule.provideTfTestNoteModel, and checks the result for null.
 * create() wraps a module and a provider, and the static proxy calls the module method directly
 * with an implementation the caller passes.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.volunteer.ITfTestNoteModel;
import com.ixleto.common.mvp.model.api.volunteer.TfTestNoteModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TfTestNoteModule_ProvideTfTestNoteModelFactory implements Factory<ITfTestNoteModel> {
  private final TfTestNoteModule module;

  private final Provider<TfTestNoteModelImp> modelProvider;

  public TfTestNoteModule_ProvideTfTestNoteModelFactory(
      TfTestNoteModule module, Provider<TfTestNoteModelImp> modelProvider) {
    // These asserts are skipped unless the JVM runs with assertions enabled, in which case a null
    // argument is stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ITfTestNoteModel get() {
    // Since the module method returns its argument unchanged, only a null from modelProvider can
    // trip this check.
    return Preconditions.checkNotNull(
        module.provideTfTestNoteModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITfTestNoteModel> create(
      TfTestNoteModule module, Provider<TfTestNoteModelImp> modelProvider) {
    return new TfTestNoteModule_ProvideTfTestNoteModelFactory(module, modelProvider);
  }

  public static ITfTestNoteModel proxyProvideTfTestNoteModel(
      TfTestNoteModule instance, TfTestNoteModelImp model) {
    return instance.provideTfTestNoteModel(model);
  }
}
