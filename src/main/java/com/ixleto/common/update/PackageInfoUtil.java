/*
 * Static helpers that read the running app's version name and code from PackageManager, plus the
 * OS release string, for the version-check request in CheckUpdateUtil.
 */
package com.ixleto.common.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class PackageInfoUtil {

    /**
     * Returns null when the lookup throws; the getters below catch the resulting exception.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    //当前版本号(VersionName)
    public static String getVersionName(Context context) {
        // Falls back to an empty string when the package info cannot be read.
        String versionName = "";
        try {
            versionName = getPackageInfo(context).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //当前版本号(VersionCode)
    public static int getVersionCode(Context context) {
        // Falls back to 0 when the package info cannot be read.
        int versionCode = 0;
        try {
            versionCode = getPackageInfo(context).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //Android操作系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
