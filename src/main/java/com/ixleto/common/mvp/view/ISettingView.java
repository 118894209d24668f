/*
 * Settings callbacks reporting a successful clean and a successful logout.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface ISettingView extends BaseView {
    void onCleanSuccess();

    void onLogoutSuccess();
}
