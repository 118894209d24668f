package com.zenmevan.util;

import android.content.Context;
import android.net.Uri;

import cn.belmeria.android.base.utils.JFileKit;

public class UriConvertUtil {

    private UriConvertUtil() {
    }

    /** Local path of a file:// or content:// picture uri, null when it has none. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        return JFileKit.getVideoPath(context, uri);
    }
}
