/*
 * Model contract: a destroy hook plus a typed success, failure and token-refresh callback.
 */
package cn.belmeria.android.base.mvp;

public interface IModel {
    interface DataCallbackToUi<T> {

        void onSuccess(T data);

        void onFail(int code, String msg);

        void onRefreshTokenSuccess();

    }

    void onDestroy();

}
