package com.zenmevan.util;

import android.content.Context;

import java.io.File;

public class CommonFileUtils {

    private CommonFileUtils() {
    }

    /**
     * A new file in the app's external cache folder (the internal one when there is none), named
     * prefix + the current time in ms + suffix, e.g. "_img_1700000000000.jpg".
     */
    public static File generateExternalImageCacheFileName(Context context, String prefix, String suffix) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }
}
