package com.ixleto.common.utils;

import java.util.Locale;

public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * A play length as "mm:ss", or "h:mm:ss" from one hour on; e.g. 65000 gives "01:05".
     */
    public static String getFormatedTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
