/*
 * Hands the teacher-binding screen's view and model to a Dagger graph. The view is captured at
 * construction, and the model is the graph-built BindTeacherModelImp exposed as IBindTeacherModel.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindTeacherModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindTeacherModelImp;
import com.ixleto.common.mvp.view.IBindTeacherView;

import dagger.Provides;

@dagger.Module
public class BindTeacherModule {

    private IBindTeacherView view;
    
    public BindTeacherModule(IBindTeacherView view) {
        this.view=view;
    }
    @PerActivity
    @Provides
    IBindTeacherView provideBindTeacherView() {
        return view;
    }

    @PerActivity
    @Provides
    IBindTeacherModel provideBindTeacherModel(BindTeacherModelImp modelImp) {
        // The implementation is returned as received, so any setup it needs happens where the
        // graph constructs it.
        return modelImp;
    }
}
