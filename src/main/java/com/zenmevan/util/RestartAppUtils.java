package com.zenmevan.util;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the app afresh, e.g. after the server environment was changed (settings that are read
 * once at start then take effect).
 */
public class RestartAppUtils {

    public static void restartAPP(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
