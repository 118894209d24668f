/*
 * Reads this app's package info from the package manager and turns it into a version name and a
 * version code, each with a fallback, and also gives the Android release string. getVersionName
 * and getVersionCode both go through getPackageInfo, so each call makes its own package manager
 * query.
 */
package com.ixleto.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * This app's package info; null if the package manager does not know it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for no extra sections such as activities or signatures; only the
            // version fields of the result are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * "" when unknown.
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 0 when unknown.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The Android release, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
