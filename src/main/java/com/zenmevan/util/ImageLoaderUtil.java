package com.zenmevan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.zenmevan.CommonConfig;
import com.zenmevan.CommonConstants;
import com.zenmevan.base.BaseApplication;

import cn.belmeria.android.base.imageloader.ImageLoader;

/**
 * The old screens' pictures, through the Universal Image Loader that the program's ImageLoader
 * sets up.
 */
public class ImageLoaderUtil {

    /** Sets up the shared loader once (the program's ImageLoader does it on first use). */
    public static void initImageLoaderConfig(Context context) {
        new ImageLoader(context);
    }

    public static DisplayImageOptions getDefaultImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /** The setting "load pictures" (on unless the user turned it off). */
    public static boolean getIsLoadPicture() {
        return PrefUtils.getBoolean(BaseApplication.getInstance(), CommonConfig.SETTING_IS_LOAD_PICTURE, true);
    }

    /** A stored picture's address: a full URL stays, a path is taken under the file server. */
    public static String getServerImagePath(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return CommonConstants.OSS_BATH_URL + (path.startsWith("/") ? path.substring(1) : path);
    }
}
