package com.ixleto.common.mvp.base;

import org.greenrobot.eventbus.EventBus;

/**
 * Base presenter: holds the model and the view it was built with. A presenter whose
 * useEventBus() returns true is registered on EventBus when built and unregistered in onDetach,
 * so it needs at least one @Subscribe method.
 */
public abstract class BaseNewPresenter<M extends IModel, V extends BaseView> implements IBasePresenter {

    protected M mModel;

    protected V mRootView;

    public BaseNewPresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onAttach();
    }

    /**
     * Whether this presenter receives EventBus events.
     */
    public abstract boolean useEventBus();

    @Override
    public void onAttach() {
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Called when the screen is destroyed: stops EventBus delivery and tells the model, whose
     * pending answers are then dropped.
     */
    @Override
    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
