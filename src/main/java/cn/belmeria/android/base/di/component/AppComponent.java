/*
 * Dagger singleton component over AppModule; DaggerAppComponent implements it, and each accessor
 * hands out one shared instance.
 */
package cn.belmeria.android.base.di.component;

import cn.belmeria.android.base.di.module.AppModule;
import cn.belmeria.android.base.imageloader.ImageLoader;
import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Component;

/**
 * App-wide helpers that every screen component depends on.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ApiHelper httpRequestHelper();

    PreferencesHelper preferencesHelper();

    ImageLoader imageLoader();
}
