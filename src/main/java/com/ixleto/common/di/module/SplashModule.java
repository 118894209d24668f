/*
 * Dagger module that returns its constructor's ISplashView as the view binding and exposes the
 * injected SplashModelImp as ISplashModel. Both bindings are annotated @PerActivity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.splash.contact.ISplashModel;
import com.ixleto.common.mvp.model.api.splash.imp.SplashModelImp;
import com.ixleto.common.mvp.view.ISplashView;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {

  private ISplashView view;

  public SplashModule(ISplashView view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  ISplashView provideSplashView() {
    return this.view;
  }

  @PerActivity
  @Provides
  ISplashModel provideSplashModel(SplashModelImp model) {
    return model;
  }
}
