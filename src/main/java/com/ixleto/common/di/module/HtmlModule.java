/*
 * Module for the HTML screen that holds the view it was built with and returns it, and returns the
 * model implementation under its interface, each once per activity scope.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.html.HtmlModelImp;
import com.ixleto.common.mvp.model.api.html.IHtmlModel;
import com.ixleto.common.mvp.view.IHtmlView;

import dagger.Provides;

@dagger.Module
public class HtmlModule {

    private IHtmlView view;

    public HtmlModule(IHtmlView view) {
        this.view = view;
    }

    @Provides
    @PerActivity
    IHtmlView provideHtmlView() {
        return this.view;
    }

    @Provides
    @PerActivity
    IHtmlModel provideHtmlModel(HtmlModelImp model) {
        return model;
    }
}
