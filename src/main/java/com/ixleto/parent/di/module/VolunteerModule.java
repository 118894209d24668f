/*
 * Supplies the volunteer screen's bindings. The constructor's view is returned through
 * provideMainView as IVolunteerView, and an injected VolunteerModelImp is returned unchanged as
 * IVolunteerModel, both per activity.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.IVolunteerModel;
import com.ixleto.common.mvp.model.api.volunteer.VolunteerModelImp;
import com.ixleto.common.mvp.view.volunteer.IVolunteerView;

import dagger.Module;
import dagger.Provides;

@Module
public class VolunteerModule {

    private IVolunteerView view;

    public VolunteerModule(IVolunteerView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    IVolunteerView provideMainView(){return view;}

    @PerActivity @Provides
    IVolunteerModel provideMainModel(VolunteerModelImp model){
        return model;
    }
}
