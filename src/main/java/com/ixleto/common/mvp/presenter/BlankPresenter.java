/*
 * Presenter that only passes the injected blank model and view to the base presenter and returns
 * false for event-bus use, with no other behaviour.
 */
package com.ixleto.common.mvp.presenter;

import com.ixleto.common.mvp.base.BaseNewPresenter;
import com.ixleto.common.mvp.model.api.blank.contact.IBlankModel;
import com.ixleto.common.mvp.view.IBlankView;

import javax.inject.Inject;

public class BlankPresenter extends BaseNewPresenter<IBlankModel, IBlankView> {
    @Inject
    public BlankPresenter(IBlankModel model, IBlankView iView) {
        super(model, iView);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

}
