/*
 * Supplies the work-list screen's bindings. The view given to the constructor is returned as
 * IWorkListView, and an injected WorkListModelImp is returned unchanged as IWorkListModel, both
 * marked per activity.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.mvp.model.api.work.IWorkListModel;
import com.ixleto.parent.mvp.model.api.work.WorkListModelImp;
import com.ixleto.parent.mvp.view.work.IWorkListView;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkListModule {

    private IWorkListView view;

    public WorkListModule(IWorkListView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IWorkListView provideWorkListView(){return view;}

    @PerActivity @Provides
    IWorkListModel provideWorkListModel(WorkListModelImp model){
        return model;
    }

}
