/*
 * Dagger factory for the ApiHelper binding. get pulls an HttpRequestHelper from its provider,
 * passes it to AppModule.provideApiHelper and throws on a null result. create builds the factory
 * for DaggerAppComponent, and the static proxy calls the module directly.
 */
package cn.belmeria.android.base.di.module;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.HttpRequestHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final AppModule module;

  private final Provider<HttpRequestHelper> httpRequestHelperProvider;

  public AppModule_ProvideApiHelperFactory(
      AppModule module, Provider<HttpRequestHelper> httpRequestHelperProvider) {
    // The asserts run only with assertions enabled; otherwise a null input fails at the first get.
    assert module != null;
    this.module = module;
    assert httpRequestHelperProvider != null;
    this.httpRequestHelperProvider = httpRequestHelperProvider;
  }

  @Override
  public ApiHelper get() {
    // Nothing is cached here; DaggerAppComponent wraps this factory in DoubleCheck so it runs
    // once.
    return Preconditions.checkNotNull(
        module.provideApiHelper(httpRequestHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHelper> create(
      AppModule module, Provider<HttpRequestHelper> httpRequestHelperProvider) {
    return new AppModule_ProvideApiHelperFactory(module, httpRequestHelperProvider);
  }

  public static ApiHelper proxyProvideApiHelper(AppModule instance, HttpRequestHelper httpRequestHelper) {
    return instance.provideApiHelper(httpRequestHelper);
  }
}
