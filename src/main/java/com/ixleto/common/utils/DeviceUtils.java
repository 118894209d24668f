/*
 * Returns the device brand string reported by the platform build properties.
 */
package com.ixleto.common.utils;

import android.os.Build;

public class DeviceUtils {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
