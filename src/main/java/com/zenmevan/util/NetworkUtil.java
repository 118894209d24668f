package com.zenmevan.util;

import android.content.Context;

import cn.belmeria.android.base.utils.NetworkUtils;

/**
 * Network state for the old screens, by the program's check.
 */
public class NetworkUtil {

    public static boolean isNetWorkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
