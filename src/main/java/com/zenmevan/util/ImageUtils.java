package com.zenmevan.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The names under which some old screens load pictures; the work is ImageLoaderUtil's.
 */
public class ImageUtils {

    public static void initImageLoader(Context context) {
        ImageLoaderUtil.initImageLoaderConfig(context);
    }

    public static DisplayImageOptions getDisplayOptions() {
        return ImageLoaderUtil.getDefaultImageOptions();
    }

    public static String getImageUrl(String path) {
        return ImageLoaderUtil.getServerImagePath(path);
    }
}
