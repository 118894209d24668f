/*
 * Dagger module that hands out the view given to its constructor and exposes the graph-built
 * MySuperTalkModelImp as IMySuperTalkModel, both under PerActivity scope.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.me.contact.IMySuperTalkModel;
import com.ixleto.common.mvp.model.api.me.imp.MySuperTalkModelImp;
import com.ixleto.common.mvp.view.IMySuperTalkView;

import dagger.Provides;

@dagger.Module
public class MySuperTalkModule {
    private IMySuperTalkView mView;

    public MySuperTalkModule(IMySuperTalkView mView) {
        this.mView = mView;
    }

    @PerActivity
    @Provides
    IMySuperTalkView provideMySuperTalkView() {
        return mView;
    }

    @PerActivity
    @Provides
    IMySuperTalkModel provideMySuperTalkModel(MySuperTalkModelImp mModel) {
        return mModel;
    }
}
