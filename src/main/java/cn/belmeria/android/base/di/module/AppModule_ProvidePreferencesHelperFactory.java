/*
 * Dagger factory for the PreferencesHelper binding. get asks its Context provider for the
 * Application and passes it to AppModule.providePreferencesHelper, rejecting a null result. create
 * serves DaggerAppComponent, and the static proxy serves direct callers.
 */
package cn.belmeria.android.base.di.module;

import android.content.Context;

import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    // In DaggerAppComponent this is the DoubleCheck-wrapped context provider, so each helper built
    // here sees the same Application.
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesHelper> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance, Context context) {
    return instance.providePreferencesHelper(context);
  }
}
