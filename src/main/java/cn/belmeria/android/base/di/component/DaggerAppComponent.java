/*
 * Builds the AppComponent graph. The Builder takes a non-null AppModule, the constructor wires one
 * provider per binding, and each accessor delegates to its provider. The Context provider feeds
 * the settings helper and the image loader, and HttpRequestHelper feeds the API helper. The first
 * call of an accessor builds its dependencies once, and later calls reuse them.
 */
package cn.belmeria.android.base.di.component;

import android.content.Context;

import cn.belmeria.android.base.di.module.AppModule;
import cn.belmeria.android.base.di.module.AppModule_ProvideApiHelperFactory;
import cn.belmeria.android.base.di.module.AppModule_ProvideContextFactory;
import cn.belmeria.android.base.di.module.AppModule_ProvideImageLoaderFactory;
import cn.belmeria.android.base.di.module.AppModule_ProvidePreferencesHelperFactory;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.HttpRequestHelper;
import cn.belmeria.android.base.net.HttpRequestHelper_Factory;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AppModule. Every binding is @Singleton, so each provider is wrapped in DoubleCheck and
 * the component hands out one instance of each helper.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<HttpRequestHelper> httpRequestHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private DaggerAppComponent(Builder builder) {
    // The constructor is private and reached only through Builder.build, which has already checked
    // the module.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the Context and HttpRequestHelper providers are assigned before the providers
   * that take them, or those factories would receive null.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, provideContextProvider));

    // HttpRequestHelper comes from its own injectable factory, not from the module, so it needs no
    // module argument.
    this.httpRequestHelperProvider = DoubleCheck.provider(HttpRequestHelper_Factory.create());

    this.provideApiHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiHelperFactory.create(builder.appModule, httpRequestHelperProvider));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(
            AppModule_ProvideImageLoaderFactory.create(builder.appModule, provideContextProvider));
  }

  @Override
  public ApiHelper httpRequestHelper() {
    // Returns the HttpRequestHelper instance as ApiHelper, the same object on every call.
    return provideApiHelperProvider.get();
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return providePreferencesHelperProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Fails at build time when appModule(...) was never called, rather than later when a
      // provider runs.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws here, so the check in build only catches the case where no module was
      // set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
