/*
 * Hands a view and model for the blank screen to a Dagger graph. The view is given to the
 * constructor, and the model is the graph's BlankModelImp returned as IBlankModel.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixleto.common.mvp.model.api.blank.imp.BlankModelImp;
import com.ixleto.common.mvp.view.IBlankView;

import dagger.Provides;

@dagger.Module
public class BlankModule {

    private IBlankView view;
    
    public BlankModule(IBlankView view) {
        this.view=view;
    }
    @PerActivity
    @Provides
    IBlankView provideBlankView() {
        return view;
    }
    @PerActivity
    @Provides
    IBlankModel provideBlankModel(BlankModelImp modelImp) {
        // Passes the injected implementation straight through under its interface type.
        return modelImp;
    }
}
