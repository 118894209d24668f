package com.ixleto.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date texts. Server times come either as epoch milliseconds or as a local date-time text
 * ("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", …) in China time (GMT+8).
 */
public class JDateKit {

    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private JDateKit() {
    }

    /**
     * e.g. "20240102030405", for file names.
     */
    public static String getTimeforPicName(long millis) {
        return format(new Date(millis), "yyyyMMddHHmmss");
    }

    /**
     * "yyyy-MM-dd HH:mm"; the text itself when it is no known date, "" for none.
     */
    public static String getXbLocalDateTimeStr(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String getXbLocalDateTimeStrYYYYMMDD(String time) {
        return reformat(time, "yyyy-MM-dd");
    }

    /**
     * "yyyy年MM月dd日", e.g. for an exam date.
     */
    public static String getShowTimeWithLocalDateTime(String time) {
        return reformat(time, "yyyy年MM月dd日");
    }

    /**
     * "yyyy-MM-dd HH:mm", for the times of list items.
     */
    public static String formationDate(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    private static String reformat(String time, String outPattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time.trim());
        return date == null ? time : format(date, outPattern);
    }

    private static Date parse(String time) {
        if (time.matches("\\d{10,}")) {
            return new Date(Long.parseLong(time));
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            sdf.setLenient(false);
            try {
                return sdf.parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return sdf.format(date);
    }
}
