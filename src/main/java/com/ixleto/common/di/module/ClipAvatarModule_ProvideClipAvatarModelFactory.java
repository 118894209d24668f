/*
 * Lets Dagger obtain an IClipAvatarModel. get requests a ClipAvatarModelImp from the stored
 * provider, routes it through ClipAvatarModule.provideClipAvatarModel and rejects a null result.
 * create is the static builder, and the proxy calls the module method directly, without the null
 * check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixleto.common.mvp.model.api.setting.imp.ClipAvatarModelImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClipAvatarModule_ProvideClipAvatarModelFactory implements Factory<IClipAvatarModel> {
  private final ClipAvatarModule module;
  private final Provider<ClipAvatarModelImp> modelProvider;

  public ClipAvatarModule_ProvideClipAvatarModelFactory(
      ClipAvatarModule module,
      Provider<ClipAvatarModelImp> modelProvider) {
    // These asserts take effect only when the JVM runs with assertions on. Otherwise a null module
    // or provider is stored and fails inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public IClipAvatarModel get() {  
    // Each get consults the provider afresh, so sharing of the model is decided there, not here. A
    // null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideClipAvatarModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IClipAvatarModel> create(
      ClipAvatarModule module,
      Provider<ClipAvatarModelImp> modelProvider) {  
    return new ClipAvatarModule_ProvideClipAvatarModelFactory(module, modelProvider);
  }

  /** Proxies {@link ClipAvatarModule#provideClipAvatarModel(ClipAvatarModelImp)}. */
  public static IClipAvatarModel proxyProvideClipAvatarModel(ClipAvatarModule instance, ClipAvatarModelImp modelImp) {
    return instance.provideClipAvatarModel(modelImp);
  }
}
