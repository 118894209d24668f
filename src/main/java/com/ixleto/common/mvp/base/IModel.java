/*
 * Contract for models: each must release its work in onDestroy, and results return to the UI
 * through the nested data and upload callback interfaces.
 */
package com.ixleto.common.mvp.base;

public interface IModel {

    interface DataCallbackToUi<T> {

        void onSuccess(T t);

        void onFail(int code, String msg);

        void onRefreshTokenSuccess();
    }


    interface UploadCallbackToUi<T> {

        void onUploadPrograss(int progress);

        void onSuccess(T t);

        void onFail(int code, String msg);
    }

    /**
     * 销毁的时候调用
     */
    void onDestroy();

}
