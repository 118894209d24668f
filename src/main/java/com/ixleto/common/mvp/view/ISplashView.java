/*
 * Splash callbacks for moving on, processing banner info and a failed banner read.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface ISplashView extends BaseView {
    void jumpNextActivity();

    void processBannerInfo();

    void readBannerFail();
}
