/*
 * Keeps the splash advertisement JSON in "sxt_pref" as raw text. On read it parses that text with
 * fastjson into SplashDataBean and hands back only the first banner.
 */
package com.ixleto.common.utils;

import android.util.Log;

import cn.belmeria.android.base.prefer.AppPreferencesHelper;
import cn.belmeria.android.base.ui.BaseApplication;

import com.alibaba.fastjson.JSON;
import com.ixleto.common.mvp.model.bean.SplashBannerBean;
import com.ixleto.common.mvp.model.bean.data.SplashDataBean;

public class SplashUtils {

    public static final String SPLASH_AD_INFO = "splash_ad_info";


    /**
     * Stores the string unparsed, so invalid JSON is only detected when getSplashAdInfo reads it.
     */
    public static void saveSplashAdInfo(String adInfo) {
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        mAppPreferencesHelper.saveStr(adInfo,SplashUtils.SPLASH_AD_INFO);
    }

    /**
     * Returns null when parsing yields no data or the banner list is empty; later banners are
     * ignored.
     */
    public static SplashBannerBean getSplashAdInfo(){
        AppPreferencesHelper mAppPreferencesHelper = new AppPreferencesHelper(BaseApplication.getContext(), "sxt_pref");
        String adInfo=mAppPreferencesHelper.getStr(SplashUtils.SPLASH_AD_INFO);
        SplashDataBean datas= JSON.parseObject(adInfo,SplashDataBean.class);
        SplashBannerBean info=null;
        if(datas!=null&&!JListKit.isEmpty(datas.getBanners())){
            info=datas.getBanners().get(0);
            // Logs the media URL when the first banner carries an attachment DTO.
            if(info.getAttachmentOutDTO()!=null){
                Log.d("tjy","----------------info="+info.getAttachmentOutDTO().getMediaUrl());
            }
        }
        return info;
    }

}
