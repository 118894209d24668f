/*
 * Module for the Me screen that exposes the view passed to its constructor and the injected
 * MeModelImpl as IMeModel, each bound in the activity scope.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.me.contact.IMeModel;
import com.ixleto.common.mvp.model.api.me.imp.MeModelImpl;
import com.ixleto.common.mvp.view.IMeView;

import dagger.Provides;

@dagger.Module
public class MeModule {

    private IMeView view;

    public MeModule(IMeView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    IMeView provideMeView() {
        return this.view;
    }

    @Provides
    @PerActivity
    IMeModel provideMeModel(MeModelImpl model) {
        return model;
    }

}
