/*
 * Forwards messages to Logcat, under the fixed tag unless a tag is given.
 */
package com.ixleto.common.utils;

import android.util.Log;

/**
 * Logcat with the app's tag.
 */
public class ILogUtils {

    private static final String TAG = "sxt";

    private ILogUtils() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message into "null", so Log always gets a string.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
