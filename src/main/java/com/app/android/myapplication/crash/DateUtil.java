package com.app.android.myapplication.crash;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the record screens: the label under the date picker and the startTime the
 * server filters by.
 */
public class DateUtil {

    /** Day form, e.g. "2024-05-31" (the pickers that show a day column). */
    public static String getDateFormat(Date date) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe. The fixed
        // locale keeps the text the same on every device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** Month form, e.g. "2024-05" (the picker without a day column). */
    public static String getDateFormat2(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
