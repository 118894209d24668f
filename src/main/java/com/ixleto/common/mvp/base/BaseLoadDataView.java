package com.ixleto.common.mvp.base;

/**
 * 加载数据的View ，加载数据成功，加载数据失败和没有数据
 */

public interface BaseLoadDataView extends BaseView {

    /**
     * 加载数据成功
     */
    void showLoadSuccess();

    /**
     * 加载数据失败
     * @param msg
     */
    void showLoadFail(String msg);

    /**
     * 没有数据的时候
     * @param msg
     */
    void showNoData(String msg);

}
