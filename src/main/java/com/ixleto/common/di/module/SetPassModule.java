/*
 * Dagger module that binds ISetPassView to the view given to its constructor and ISetPassModel to
 * the SetPassModelImp that Dagger constructs. Both bindings are annotated @PerActivity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.ISetPassModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.SetPassModelImp;
import com.ixleto.common.mvp.view.ISetPassView;

import dagger.Module;
import dagger.Provides;

@Module
public class SetPassModule {

  private ISetPassView view;

  public SetPassModule(ISetPassView view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  ISetPassView provideSetPassView() {
    return this.view;
  }

  @PerActivity
  @Provides
  ISetPassModel provideSetPassModel(SetPassModelImp model) {
    return model;
  }
}
