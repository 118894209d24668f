/*
 * Module for the MajorAdmition fragment: it keeps the view it was constructed with and returns it,
 * and returns the injected MajorAdmitionModelImp as IMajorAdmitionModel. Both bindings use the
 * fragment scope rather than an activity scope.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.common.mvp.model.api.volunteer.IMajorAdmitionModel;
import com.ixleto.common.mvp.model.api.volunteer.MajorAdmitionModelImp;
import com.ixleto.common.mvp.view.volunteer.IMajorAdmitionFragmentView;

import dagger.Provides;

@dagger.Module
public class MajorAdmitionFragmentModule {

    private IMajorAdmitionFragmentView view;

    public MajorAdmitionFragmentModule(IMajorAdmitionFragmentView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    IMajorAdmitionFragmentView provideMajorAdmitionFragmentView() {
        return this.view;
    }

    @Provides
    @PerFragment
    IMajorAdmitionModel provideMajorAdmitionModel(MajorAdmitionModelImp model) {
        return model;
    }
}
