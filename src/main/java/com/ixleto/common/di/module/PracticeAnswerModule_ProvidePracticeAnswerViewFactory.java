package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IPracticeAnswerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PracticeAnswerModule. get() throws NullPointerException if the module holds null.
 */
public final class PracticeAnswerModule_ProvidePracticeAnswerViewFactory implements Factory<IPracticeAnswerView> {
  private final PracticeAnswerModule module;

  public PracticeAnswerModule_ProvidePracticeAnswerViewFactory(PracticeAnswerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IPracticeAnswerView get() {
    return Preconditions.checkNotNull(
        module.providePracticeAnswerView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPracticeAnswerView> create(PracticeAnswerModule module) {
    return new PracticeAnswerModule_ProvidePracticeAnswerViewFactory(module);
  }

  /** Proxies {@link PracticeAnswerModule#providePracticeAnswerView()}, without the null check of get(). */
  public static IPracticeAnswerView proxyProvidePracticeAnswerView(PracticeAnswerModule instance) {
    return instance.providePracticeAnswerView();
  }
}
