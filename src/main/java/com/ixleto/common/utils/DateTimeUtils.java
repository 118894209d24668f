/*
 * Turns date strings and millisecond values into display text: a relative time-ago label, an
 * approximate age, a full timestamp and a year-aware diary date. Each method creates its own
 * SimpleDateFormat, so no formatter is shared between calls. In the relative and age methods,
 * parse failures are swallowed and an empty string is returned.
 */
package com.ixleto.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {
    /**
     * 将date时间转换为String类型 传递的参数date 时间现在时间
     *
     * @param date
     * @return
     */
    public static String transDateTimeToString(String date) {
        String resDateString = "";
        // The current time is formatted and then parsed back with the same pattern, which drops
        // its milliseconds so both instants have whole-second precision.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = df.parse(dateString);
            // The input must match yyyy-MM-dd HH:mm:ss; otherwise the ParseException is caught
            // below and the empty string is returned.
            Date beginDate = df.parse(date);
            // java获取日期 毫秒数，化为 年 月 日 时 分。
            long l = endDate.getTime() - beginDate.getTime(); // 计算两个时间相差毫秒数
            long y = l / (12 * 30 * 24 * 60 * 60 * 1000); // 计算年相差数。
            long mon = l / (30 * 24 * 60 * 60 * 1000); // 计算月相差数。
            long day = l / (24 * 60 * 60 * 1000); // 计算天相差数。
            long hour = (l / (60 * 60 * 1000)); // 计算小时相差数。
            long min = ((l / (60 * 1000))); // 计算分钟相差数。
            if (y > 1) {
                resDateString = date.substring(0, 10);
            } else if (mon > 0) {
                resDateString = date.substring(0, 10);
            } else if (day > 0) {
                // A difference of at least one full day shows only the first ten characters of the
                // input, its yyyy-MM-dd part.
                resDateString = date.substring(0, 10);
            } else if (hour > 0) {
                // Under a day, for example 2 h 30 min gives l = 9,000,000 ms and hour = 2, so the
                // label reads 2小时前.
                resDateString = hour + "小时前";
            } else if (min > 0) {
                resDateString = min + "分钟前";
            } else {
                // Reached when the difference is under one minute, including zero.
                resDateString = "刚刚";
            }
        } catch (Exception e) {
        }
        return resDateString;
    }

    /**
     * Both strings must be yyyy-MM-dd; the day difference is split using 365-day years and 30-day
     * months, so the result is approximate, and zero-valued units are left out.
     */
    public static String transDateTimeToAge(String birthday, String currentDate) {
        String resDateString = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = df.parse(currentDate);
            Date date2 = df.parse(birthday);


            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            long time1 = cal.getTimeInMillis();
            cal.setTime(date2);
            long time2 = cal.getTimeInMillis();
            // Example: 800 days apart gives y = 2; the remainder 70 gives mon = 2 and day = 10,
            // producing 2岁2个月10天. Equal dates give an empty string.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);
            // The difference is made non-negative, so the order of the two arguments does not
            // matter.
            if (between_days < 0) {
                between_days *= -1;
            }

            long y = between_days / 365;
            if (y > 0) {
                resDateString = y + "岁";
            }

            long mon = between_days % 365 / 30;
            if (mon > 0) {
                resDateString += mon + "个月";
            }

            long day = between_days % 365 % 30;
            if (day > 0) {
                resDateString += day + "天";
            }

        } catch (Exception e) {

        }
        return resDateString;
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy-MM-dd HH:mm:ss
     *
     * @param millSec
     * @return
     */
    public static String transferLongToDate(Long millSec) {
        // Formats in the default time zone; a null argument fails when the Long is unboxed.
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = new Date(millSec);

        return sdf.format(date);
    }

    /**
     * 日记列表时间格式化，如果是今年，格式化后展示xx月xx日，不是今年就显示xxxx年xx月xx
     *
     * @param date
     * @return
     */
    public static String formatDiaryDate(String date) {
        // Dates in the current year use the MM月dd日 form; other years use yyyy年MM月dd, which has no
        // trailing 日.
        String dateStr = "";

        try {
            SimpleDateFormat formatA = new SimpleDateFormat("yyyy年MM月dd");
            SimpleDateFormat formatB = new SimpleDateFormat("MM月dd日");
            Calendar calendar = Calendar.getInstance();
            int this_year = calendar.get(Calendar.YEAR);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(date);

            // The calendar is reused, so this_year must be read before setTime overwrites it with
            // the parsed date.
            calendar.setTime(d1);
            int that_year = calendar.get(Calendar.YEAR);
            if (this_year == that_year) {
                dateStr = formatB.format(d1);
            } else {
                dateStr = formatA.format(d1);
            }

        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and the empty string is returned.
            e.printStackTrace();
        }
        return dateStr;
    }
}
