package com.zenmevan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the old screens: the log's time stamps, the day names of a list ("today",
 * "yesterday") and a recording's length.
 */
public class DateUtil {

    /** Now, as the log file writes it: "yyyy-MM-dd HH:mm:ss". */
    public static String getLogDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The day the given number of days ago, "yyyy-MM-dd" (the date in a log file's name). */
    public static String getOtherDay(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** Seconds as "m:ss", e.g. 75 gives "1:15". */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** A server time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"); null when it is neither. */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static boolean isToday(Date date) {
        return daysAgo(date) == 0;
    }

    public static boolean isYesterday(Date date) {
        return daysAgo(date) == 1;
    }

    public static boolean isDayBeforeYesterday(Date date) {
        return daysAgo(date) == 2;
    }

    /** Whole calendar days between the date and today; -1 for no date or a day to come. */
    private static int daysAgo(Date date) {
        if (date == null) {
            return -1;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        for (int n = 0; n <= 2; n++) {
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return n;
            }
            today.add(Calendar.DAY_OF_MONTH, -1);
        }
        return -1;
    }
}
