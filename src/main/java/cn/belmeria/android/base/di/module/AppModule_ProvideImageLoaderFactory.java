/*
 * Dagger factory for the ImageLoader binding. get takes a Context from its provider, hands it to
 * AppModule.provideImageLoader and throws NullPointerException on a null result.
 */
package cn.belmeria.android.base.di.module;

import android.content.Context;

import cn.belmeria.android.base.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideImageLoaderFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // Each get builds a new ImageLoader; in DaggerAppComponent the DoubleCheck wrapper makes this
    // run once.
    return Preconditions.checkNotNull(
        module.provideImageLoader(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  /**
   * Calls the module directly, bypassing both the provider and the null check.
   */
  public static ImageLoader proxyProvideImageLoader(AppModule instance, Context context) {
    return instance.provideImageLoader(context);
  }
}
