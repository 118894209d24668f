package com.ixleto.common.mvp.base;

/**
 * 基础为Presenter
 */

public interface IBasePresenter {
    
    /**
     * 当Activity or Fragment绑定Presenter
     */
    void onAttach();

    /**
     * 当Activity or Fragment不再与Presenter绑定
     */
    void onDetach();
}
