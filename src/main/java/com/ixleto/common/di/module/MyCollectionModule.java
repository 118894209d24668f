package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.me.contact.IMyCollectionModel;
import com.ixleto.common.mvp.model.api.me.imp.MyCollectionModelImp;
import com.ixleto.common.mvp.view.IMyCollectionView;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view passed in by the activity and the model built by the graph.
 */
@Module
public class MyCollectionModule {

    private IMyCollectionView view;

    public MyCollectionModule(IMyCollectionView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IMyCollectionView provideMyCollectionView() {
        return this.view;
    }

    /**
     * The graph builds MyCollectionModelImp; callers see it only as IMyCollectionModel.
     */
    @PerActivity
    @Provides
    IMyCollectionModel provideMyCollectionModel(MyCollectionModelImp model) {
        return model;
    }
}
