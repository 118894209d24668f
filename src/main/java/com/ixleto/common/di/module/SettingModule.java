/*
 * Dagger module that binds ISettingView to the view passed to its constructor and ISettingModel to
 * the SettingModelImpl that Dagger builds. Both bindings are marked @PerActivity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.setting.contact.ISettingModel;
import com.ixleto.common.mvp.model.api.setting.imp.SettingModelImpl;
import com.ixleto.common.mvp.view.ISettingView;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

  private ISettingView view;

  public SettingModule(ISettingView view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  ISettingView provideSettingView() {
    return this.view;
  }

  @PerActivity
  @Provides
  ISettingModel provideSettingModel(SettingModelImpl model) {
    return model;
  }
}
