/*
 * Module for the password change screen that holds the view given at construction and returns it,
 * and returns the injected ModifyPasswordModelImp as IModifyPasswordModel, both once per activity
 * scope.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.setting.contact.IModifyPasswordModel;
import com.ixleto.common.mvp.model.api.setting.imp.ModifyPasswordModelImp;
import com.ixleto.common.mvp.view.IModifyPasswordView;

import dagger.Provides;

@dagger.Module
public class ModifyPasswordModule {

    private IModifyPasswordView view;

    public ModifyPasswordModule(IModifyPasswordView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    IModifyPasswordView provideModifyPasswordView() {
        return this.view;
    }

    @Provides
    @PerActivity
    IModifyPasswordModel provideModifyPasswordModel(ModifyPasswordModelImp model) {
        return model;
    }
}
