package com.example.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for prices and counts.
 */
public class ConvertUtils {

    /** Two decimals, rounded down: "12.345" gives "12.34". */
    public static String subToTwo(String number) {
        return scale(number, 2);
    }

    public static String subToTwo(double number) {
        // String.valueOf gives the shortest decimal form, so 0.1 is scaled as 0.1 and not as its
        // binary value.
        return scale(String.valueOf(number), 2);
    }

    /** One decimal, rounded down. */
    public static String subToOne(String number) {
        return scale(number, 1);
    }

    /** Two decimals, rounded half up. */
    public static String formatDouble(double number) {
        return new BigDecimal(String.valueOf(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Counts of ten thousand or more in units of 万 (10000 gives "1.0w"). */
    public static String numberConvertW(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // 12345 / 10000.0 is 1.2345, which is cut down to one decimal, giving "1.2w".
        return subToOne(String.valueOf(number / 10000.0)) + "w";
    }

    private static String scale(String number, int scale) {
        // Null or blank input counts as "0", giving "0.00".
        if (number == null || number.trim().isEmpty()) {
            number = "0";
        }
        // Text that is not a number throws NumberFormatException. DOWN cuts toward zero, so
        // "-1.239" gives "-1.23".
        return new BigDecimal(number.trim()).setScale(scale, RoundingMode.DOWN).toPlainString();
    }
}
