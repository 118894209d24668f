/*
 * Lets Dagger obtain the IClipAvatarView stored in a ClipAvatarModule. get returns that view and
 * throws NullPointerException with a fixed message if the module holds null.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.IClipAvatarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipAvatarModule_ProvideClipAvatarViewFactory implements Factory<IClipAvatarView> {
  private final ClipAvatarModule module;

  public ClipAvatarModule_ProvideClipAvatarViewFactory(ClipAvatarModule module) {
    // Only checked with assertions enabled. Otherwise a null module causes a NullPointerException
    // on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IClipAvatarView get() {  
    return Preconditions.checkNotNull(
        module.provideClipAvatarView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClipAvatarView> create(ClipAvatarModule module) {  
    return new ClipAvatarModule_ProvideClipAvatarViewFactory(module);
  }

  /** Proxies {@link ClipAvatarModule#provideClipAvatarView()}. */
  public static IClipAvatarView proxyProvideClipAvatarView(ClipAvatarModule instance) {
    // Returns whatever view the module holds, null included, since this path has no null check.
    return instance.provideClipAvatarView();
  }
}
