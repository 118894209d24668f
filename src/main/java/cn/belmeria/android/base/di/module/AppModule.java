/*
 * Dagger module that turns the Application into the singletons the component hands out. The
 * Application doubles as the Context, which the settings helper and the image loader receive,
 * while the API helper is the injected HttpRequestHelper itself.
 */
package cn.belmeria.android.base.di.module;

import android.app.Application;
import android.content.Context;

import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.net.HttpRequestHelper;
import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;
import cn.belmeria.android.base.utils.AppConstants;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the app-wide singletons: the application context, settings, the HTTP helper and the
 * image loader.
 */
@Module
public class AppModule {

    /**
     * Every Context binding resolves to this object for the component's life.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    Context provideContext() {
        return application;
    }

    /**
     * The same "sxt_pref" file that TokenPreUtil and CustomConfig use.
     */
    @Singleton
    @Provides
    PreferencesHelper providePreferencesHelper(Context context) {
        // Each call builds a new helper; @Singleton limits it to one per component.
        return new AppPreferencesHelper(context, AppConstants.PREF_NAME);
    }

    @Singleton
    @Provides
    ApiHelper provideApiHelper(HttpRequestHelper httpRequestHelper) {
        // Binds the interface to the concrete object without making a new one.
        return httpRequestHelper;
    }

    @Singleton
    @Provides
    ImageLoader provideImageLoader(Context context) {
        return new ImageLoader(context);
    }
}
