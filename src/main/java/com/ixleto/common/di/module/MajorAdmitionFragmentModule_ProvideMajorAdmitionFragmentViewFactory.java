/*
 * Supplies the fragment's view interface by returning the view held by the module, and converts a
 * null view into a NullPointerException with the message below.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.IMajorAdmitionFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MajorAdmitionFragmentModule_ProvideMajorAdmitionFragmentViewFactory
    implements Factory<IMajorAdmitionFragmentView> {
  private final MajorAdmitionFragmentModule module;

  public MajorAdmitionFragmentModule_ProvideMajorAdmitionFragmentViewFactory(
      MajorAdmitionFragmentModule module) {
    // Only enforced when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IMajorAdmitionFragmentView get() {
    return Preconditions.checkNotNull(
        module.provideMajorAdmitionFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMajorAdmitionFragmentView> create(MajorAdmitionFragmentModule module) {
    return new MajorAdmitionFragmentModule_ProvideMajorAdmitionFragmentViewFactory(module);
  }

  /** Proxies {@link MajorAdmitionFragmentModule#provideMajorAdmitionFragmentView()}. */
  public static IMajorAdmitionFragmentView proxyProvideMajorAdmitionFragmentView(
      MajorAdmitionFragmentModule instance) {
    return instance.provideMajorAdmitionFragmentView();
  }
}
