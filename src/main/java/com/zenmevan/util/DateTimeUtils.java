/*
 * Turns date strings and millisecond values into display text: how long ago a timestamp was, a
 * year-month-day span between two dates, a formatted timestamp, and a short or long date depending
 * on the year. In the three methods that parse strings, a parse failure yields an empty string
 * instead of an exception.
 */
package com.zenmevan.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    public static String transDateTimeToString(String datetime) {

        String result = "";

        // The current time is formatted and parsed back so it has whole seconds like the input,
        // which drops its milliseconds before the difference is taken.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(dateString);
            Date d2 = df.parse(datetime);
            long diff = d1.getTime() - d2.getTime();
            // divisors for year and month are computed in int arithmetic and wrap around
            long year = diff / (12 * 30 * 24 * 60 * 60 * 1000);
            long month = diff / (30 * 24 * 60 * 60 * 1000);
            // Example: an input 90 minutes old gives diff 5,400,000 ms, days 0 and hours 1, so the
            // result is 1 followed by the hours text.
            long days = diff / (24 * 60 * 60 * 1000);
            long hours = diff / (60 * 60 * 1000);
            long minutes = diff / (60 * 1000);

            if (year > 1) {
                result = datetime.substring(0, 10);

            } else if (month > 0) {
                result = datetime.substring(0, 10);

            } else if (days > 0) {
                // Each branch that returns a date keeps the first ten characters of the input, its
                // yyyy-MM-dd part.
                result = datetime.substring(0, 10);
            } else if (hours > 0) {
                result = hours + "\u5c0f\u65f6\u524d";
            } else if (minutes > 0) {
                result = minutes + "\u5206\u949f\u524d";
            } else {
                result = "\u521a\u521a";
            }

        } catch (Exception e) {
        }

        return result;
    }


    public static String transDateTimeToAge(String birthday, String tagDate) {

        String result = "";

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date1 = df.parse(tagDate);
            Date date2 = df.parse(birthday);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date1);
            long time1 = cal.getTimeInMillis();
            cal.setTime(date2);
            long time2 = cal.getTimeInMillis();
            // The day count comes from truncating division, and the sign is dropped below, so the
            // order of the two arguments does not matter.
            long between_days = (time2 - time1) / (1000 * 3600 * 24);

            if (between_days < 0) {
                between_days = between_days * -1;
            }

            // The span splits into 365-day years, 30-day months and leftover days, and zero parts
            // are skipped: 400 days gives 1, 1 and 5, each with its text, while equal dates give
            // an empty string.
            long year = between_days / 365;
            if (year > 0) {
                result += year + "\u5c81";
            }

            long month = between_days % 365 / 30;
            if (month > 0) {
                result += month + "\u4e2a\u6708";
            }

            long day = between_days % 365 % 30;
            if (day > 0) {
                result += day + "\u5929";
            }

        } catch (Exception e) {
        }

        return result;
    }

    public static String transferLongToDate(Long millSec) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // A null millSec fails when it is unboxed, and the text uses the default time zone.
        Date date = new Date(millSec);
        return sdf.format(date);
    }

    public static String formatDiaryDate(String dateText) {
        String dateStr = "";
        try {
            SimpleDateFormat formatA = new SimpleDateFormat("yyyy\u5e74MM\u6708dd");
            SimpleDateFormat formatB = new SimpleDateFormat("MM\u6708dd\u65e5");

            Calendar calendar = Calendar.getInstance();

            // This year must be read before setTime reuses the same calendar for the parsed date.
            int this_year = calendar.get(Calendar.YEAR);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(dateText);
            calendar.setTime(date);
            int that_year = calendar.get(Calendar.YEAR);

            // Dates in the current year use the month-day pattern, and all others add the year.
            if (this_year == that_year) {
                dateStr = formatB.format(date);
            } else {
                dateStr = formatA.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }
}
