/*
 * Dagger module that binds ITfTestView to its constructor argument and ITfTestModel to the
 * TfTestModelImp that Dagger builds. Both bindings are marked @PerActivity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.ITfTestModel;
import com.ixleto.common.mvp.model.api.volunteer.TfTestModelImp;
import com.ixleto.common.mvp.view.volunteer.ITfTestView;

import dagger.Module;
import dagger.Provides;

@Module
public class TfTestModule {

  private ITfTestView view;

  public TfTestModule(ITfTestView view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  ITfTestView provideTfTestView() {
    return this.view;
  }

  @PerActivity
  @Provides
  ITfTestModel provideTfTestModel(TfTestModelImp mode) {
    return mode;
  }


}
