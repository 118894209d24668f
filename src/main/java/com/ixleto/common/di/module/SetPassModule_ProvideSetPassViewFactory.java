/*
 * Dagger factory returning the ISetPassView held by a SetPassModule. It keeps only the module and
 * re-reads the view on every get().
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.ISetPassView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetPassModule_ProvideSetPassViewFactory implements Factory<ISetPassView> {
  private final SetPassModule module;

  public SetPassModule_ProvideSetPassViewFactory(SetPassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ISetPassView get() {
    // Rejects a null view with a NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideSetPassView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISetPassView> create(SetPassModule module) {
    return new SetPassModule_ProvideSetPassViewFactory(module);
  }

  public static ISetPassView proxyProvideSetPassView(SetPassModule instance) {
    return instance.provideSetPassView();
  }
}
