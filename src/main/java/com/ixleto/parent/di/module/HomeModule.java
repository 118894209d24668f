/*
 * Supplies the home screen's bindings: the view given to the constructor is returned as IHomeView,
 * and an injected IHomeModelImp is returned unchanged as IHomeModel, both scoped per fragment.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.common.mvp.model.api.home.contact.IHomeModel;
import com.ixleto.common.mvp.model.api.home.imp.IHomeModelImp;
import com.ixleto.common.mvp.view.IHomeView;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    IHomeView view;

    public HomeModule(IHomeView view) {
        this.view = view;
    }

    @PerFragment@Provides
    IHomeView provideHomeView(){return view;}

    @PerFragment @Provides
    IHomeModel provideMainModel(IHomeModelImp model){
        return model;
    }
}
