/*
 * Holds the data for a splash screen: a play time kept as a string and a list of banners.
 */
package com.ixleto.common.mvp.model.bean.data;

import com.ixleto.common.mvp.model.bean.BaseBean;
import com.ixleto.common.mvp.model.bean.SplashBannerBean;

import java.util.ArrayList;
import java.util.List;

public class SplashDataBean extends BaseBean {

    String playTime;
    /**
     * Starts as an empty list, so getBanners returns an empty list rather than null unless
     * setBanners replaces it with null.
     */
    List<SplashBannerBean> banners = new ArrayList<>();

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public List<SplashBannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<SplashBannerBean> banners) {
        this.banners = banners;
    }
}
