package com.ixleto.common.mvp.model.bean;

import com.ixleto.common.mvp.model.bean.home.HomeBannerBean;

/**
 * 启动页广告: the same fields as a home banner; linkType 1 时 linkPath 为网址或话题 id
 */
public class SplashBannerBean extends HomeBannerBean {
}
