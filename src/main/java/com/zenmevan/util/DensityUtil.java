/*
 * Rounds px divided by the display density to the nearest whole number: 31px at density 2.0 gives
 * 16.
 */
package com.zenmevan.util;

import android.content.Context;

/**
 * Converts pixels to density-independent pixels.
 */
public class DensityUtil {

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
