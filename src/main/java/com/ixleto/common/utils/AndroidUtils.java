package com.ixleto.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * The phone's IMEI; null when it cannot be read (no telephony, no READ_PHONE_STATE, or a
     * system that no longer gives it to apps).
     */
    @SuppressWarnings("deprecation")
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }
}
