package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.loginreg.contact.ILoginModel;
import com.ixleto.common.mvp.model.api.loginreg.imp.LoginModelImp;
import com.ixleto.common.mvp.view.ILoginView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class LoginModule {

    private ILoginView view;

    public LoginModule(ILoginView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ILoginView provideLoginView() {
        return this.view;
    }

    /**
     * The graph builds LoginModelImp; callers see it only as ILoginModel.
     */
    @PerActivity
    @Provides
    ILoginModel provideLoginModel(LoginModelImp model) {
        return model;
    }
}
