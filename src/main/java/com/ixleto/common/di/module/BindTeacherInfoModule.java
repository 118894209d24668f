/*
 * Hands the teacher-info binding screen's view and model to a Dagger graph. The view is supplied
 * to the constructor, while the model is the graph's own BindTeacherInfoModelImp instance returned
 * under its interface type.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherInfoModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherInfoModelImp;
import com.ixleto.common.mvp.view.IBindTeacherInfoView;

import dagger.Provides;

@dagger.Module
public class BindTeacherInfoModule {

    private IBindTeacherInfoView view;
    
    public BindTeacherInfoModule(IBindTeacherInfoView view) {
        this.view=view;
    }
    @PerActivity
    @Provides
    IBindTeacherInfoView provideBindTeacherInfoView() {
        return view;
    }
    @PerActivity
    @Provides
    IBindTeacherInfoModel provideBindTeacherInfoModel(BindTeacherInfoModelImp modelImp) {
        // Returns the injected implementation as IBindTeacherInfoModel, so the implementation's
        // own dependencies are resolved by the graph, not by this module.
        return modelImp;
    }
}
