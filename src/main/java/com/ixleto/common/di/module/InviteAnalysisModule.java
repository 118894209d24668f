/*
 * Module for the invite analysis screen: it keeps the view passed to its constructor and returns
 * it, and it returns the injected model implementation typed as its interface.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.analysis.IInviteAnalysisModel;
import com.ixleto.common.mvp.model.api.analysis.InviteAnalysisModelImp;
import com.ixleto.common.mvp.view.IInviteAnalysisView;

import dagger.Provides;

@dagger.Module
public class InviteAnalysisModule {

    /**
     * May be null; the matching view factory then throws when the view is requested.
     */
    private IInviteAnalysisView view;

    public InviteAnalysisModule(IInviteAnalysisView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    IInviteAnalysisView provideInviteAnalysisView() {
        return this.view;
    }

    @Provides
    @PerActivity
    IInviteAnalysisModel provideInviteAnalysisModel(InviteAnalysisModelImp model) {
        return model;
    }
}
