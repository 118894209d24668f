/*
 * Hands the phone-binding screen's view and model to a Dagger graph. The view is fixed at
 * construction, and the model is whatever the graph builds for BindPhoneModelImp.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.IBindPhoneModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.BindPhoneModelImp;
import com.ixleto.common.mvp.view.IBindPhoneView;

import dagger.Provides;

@dagger.Module
public class BindPhoneModule {

    private IBindPhoneView view;
    
    public BindPhoneModule(IBindPhoneView view) {
        this.view=view;
    }
    @PerActivity
    @Provides
    IBindPhoneView provideBindPhoneView() {
        return view;
    }

    @PerActivity
    @Provides
    IBindPhoneModel provideBindPhoneModel(BindPhoneModelImp modelImp) {
        // Exposes the injected implementation under the IBindPhoneModel interface without wrapping
        // or copying it.
        return modelImp;
    }
}
