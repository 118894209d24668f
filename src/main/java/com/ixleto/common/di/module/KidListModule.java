/*
 * Module for the kid list screen that returns the view it was constructed with and the
 * KidListModelImp it receives, typed as IKidListModel, both scoped per activity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.me.contact.IKidListModel;
import com.ixleto.common.mvp.model.api.me.imp.KidListModelImp;
import com.ixleto.common.mvp.view.IKidListView;

import dagger.Provides;

@dagger.Module
public class KidListModule {

    private IKidListView view;

    public KidListModule(IKidListView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    IKidListView provideKidListView() {
        return this.view;
    }

    @Provides
    @PerActivity
    IKidListModel provideKidListModel(KidListModelImp model) {
        return model;
    }
}
