/*
 * Hands the kid-binding screen's view and model to a Dagger graph. The view is passed in when the
 * module is built, and the model comes from whatever instance the graph creates for
 * BindKidModelImp.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindKidModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindKidModelImp;
import com.ixleto.common.mvp.view.IBindKidView;

import dagger.Provides;

@dagger.Module
public class BindKidModule {

    private IBindKidView view;
    
    public BindKidModule(IBindKidView view) {
        this.view=view;
    }
    @PerActivity
    @Provides
    IBindKidView provideBindKidView() {
        return view;
    }
    @PerActivity
    @Provides
    IBindKidModel provideBindKidModel(BindKidModelImp modelImp) {
        return modelImp;
    }
}
