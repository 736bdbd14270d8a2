/*
 * Formats numbers as text, int or double using String.format or DecimalFormat patterns. A null
 * value gives "" or 0 instead of throwing.
 */
package com.example.common.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * 保留两位数
     */
    public static String formatNumber(double number) {
        // Uses the default locale, so the decimal separator may be a comma rather than a dot.
        return String.format("%.2f", number);
    }

    /**
     * 自己设置格式化方式
     * String price = NumberUtils.formatNumber(number, "#,##0.00");
     */
    public static String formatNumber(Object value, String format) {
        String string = "";
        if (null != value) {
            DecimalFormat myformat = new DecimalFormat(format);
            string = myformat.format(value);
        }
        return string;
    }

    /**
     * 自己设置格式化方式
     * int price = NumberUtils.formatNumberReturnInteger(number, "#,##0");
     */
    public static int formatNumberReturnInteger(Object value, String format) {
        int integer = 0;
        if (null != value) {
            // Grouping separators are turned off so that e.g. "#,##0" on 1234 gives "1234".
            DecimalFormat myformat = new DecimalFormat(format);
            myformat.setGroupingUsed(false);
            // The pattern must yield digits only: "0.00" on 12 gives "12.00", which
            // Integer.valueOf rejects with a NumberFormatException.
            integer = Integer.valueOf(myformat.format(value));
        }
        return integer;
    }

    /**
     * 自己设置格式化方式
     * double price = NumberUtils.formatNumberReturnDouble(number, "0.00"); 四舍五入
     */
    public static double formatNumberReturnDouble(Object value, String format) {
        double d = 0;
        if (null != value) {
            DecimalFormat df = new DecimalFormat(format);
            // DecimalFormat rounds HALF_EVEN by default; with HALF_UP, 0.125 with "0.00" becomes
            // 0.13 rather than 0.12.
            df.setRoundingMode(RoundingMode.HALF_UP);
            d = Double.valueOf(df.format(value));
        }
        return d;
    }
}
