/*
 * Joins an IMainModel with an IMainView through the injectable constructor and the base presenter,
 * and answers false to useEventBus.
 */
package com.ixleto.parent.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.parent.mvp.model.api.main.IMainModel;
import com.ixleto.parent.mvp.view.IMainView;

import javax.inject.Inject;

public class MainPresenter extends BaseNewPresenter<IMainModel, IMainView>{

    @Inject
    public MainPresenter(IMainModel iMainModel, IMainView iMainView) {
        super(iMainModel, iMainView);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }
}
