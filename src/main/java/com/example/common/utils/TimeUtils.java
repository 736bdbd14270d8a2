package com.example.common.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the backend's "yyyy-MM-dd HH:mm:ss" times.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis, String pattern) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Re-formats a backend time; unparsable text comes back unchanged. */
    public static String string2String(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : millis2String(date.getTime(), pattern);
    }

    /** How long ago a backend time was: 刚刚, n分钟前, n小时前, n天前, or the date. */
    public static String convertTimeToFormat(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        // A time in the future gives a negative count, which shows as 刚刚.
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            // Whole units, rounded down: 3599 seconds gives "59分钟前".
            return seconds / 60 + "分钟前";
        } else if (seconds < 24 * 3600) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 24 * 3600) {
            return seconds / (24 * 3600) + "天前";
        }
        // Thirty days or more shows the date without the time.
        return millis2String(date.getTime(), "yyyy-MM-dd");
    }

    /** Shows the remaining seconds as two-digit hours, minutes and seconds. */
    public static void surplusTime(long seconds, TextView hour, TextView minute, TextView second) {
        // Hours are not capped at 24: 90000 seconds shows 25, 00, 00.
        hour.setText(String.format(Locale.US, "%02d", seconds / 3600));
        minute.setText(String.format(Locale.US, "%02d", seconds % 3600 / 60));
        second.setText(String.format(Locale.US, "%02d", seconds % 60));
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            // Parsed in the device's time zone; parse ignores any text after the seconds.
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
