/*
 * Supplies the main screen's bindings: the view given to the constructor is returned as IMainView,
 * and an injected MainModelImp is returned unchanged as IMainModel, both under the activity scope.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.mvp.model.api.main.IMainModel;
import com.ixleto.parent.mvp.model.api.main.MainModelImp;
import com.ixleto.parent.mvp.view.IMainView;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private IMainView view;

    public MainModule(IMainView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IMainView provideMainView(){return view;}

    @PerActivity @Provides
    IMainModel provideMainModel(MainModelImp model){
        return model;
    }
}
