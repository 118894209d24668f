/*
 * Hands the forgotten-password screen's view and model to a Dagger graph. Its provider methods
 * carry "ModifyPassword" names but return IForgetPasswordView and IForgetPasswordModel, so the
 * factory classes built on them use those names too.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.IForgetPasswordModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.ForgetPasswordModelImp;
import com.ixleto.common.mvp.view.IForgetPasswordView;

import dagger.Provides;

@dagger.Module
public class ForgetPasswordModule {

  private IForgetPasswordView view;

  public ForgetPasswordModule(IForgetPasswordView view) {
    this.view = view;
  }

  @PerActivity
  @Provides
  IForgetPasswordView provideModifyPasswordView() {
    return view;
  }

  @PerActivity
  @Provides
  IForgetPasswordModel provideModifyPasswordModel(ForgetPasswordModelImp modelImp) {
    // Exposes the injected ForgetPasswordModelImp as the model interface without changing it.
    return modelImp;
  }

}
