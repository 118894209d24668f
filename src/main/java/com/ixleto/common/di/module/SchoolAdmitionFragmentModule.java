/*
 * Dagger module for a fragment-level graph. It binds ISchoolAdmitionFragmentView to the view
 * passed to its constructor, and binds ISchoolAdmissionFragmentModel to the
 * SchoolAdmissionFragmentModelImp that Dagger builds and passes in.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.common.mvp.model.api.volunteer.ISchoolAdmissionFragmentModel;
import com.ixleto.common.mvp.model.api.volunteer.SchoolAdmissionFragmentModelImp;
import com.ixleto.common.mvp.view.volunteer.ISchoolAdmitionFragmentView;

import dagger.Module;
import dagger.Provides;

@Module
public class SchoolAdmitionFragmentModule {

  /**
   * Set once in the constructor. If it is null, the matching view factory throws when get() runs.
   */
  private ISchoolAdmitionFragmentView view;

  public SchoolAdmitionFragmentModule(ISchoolAdmitionFragmentView view) {
    this.view = view;
  }

  @PerFragment
  @Provides
  ISchoolAdmitionFragmentView provideSchoolAdmitionFragmentView() {
    return this.view;
  }

  @PerFragment
  @Provides
  ISchoolAdmissionFragmentModel provideSchoolAdmitionFragmentModel(SchoolAdmissionFragmentModelImp model) {
    return model;
  }
}
