/*
 * View contract for loading indicators, messages, starting activities, closing itself and checking
 * connectivity.
 */
package cn.belmeria.android.base.mvp;

import android.content.Intent;

public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();

    boolean isNetworkConnected();
}
