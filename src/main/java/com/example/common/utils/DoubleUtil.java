/*
 * Wraps double arithmetic in BigDecimal built from each operand's decimal string, so sum(0.1, 0.2)
 * gives 0.3 where plain + gives 0.30000000000000004. Both division overloads truncate to a fixed
 * scale and treat a zero divisor as 1. The formatting helpers strip trailing zeros or pass the
 * text on to ConvertUtils.
 */
package com.example.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DoubleUtil {

    // [相加]-----浮点数运算会丢失精度,解决方案可以用BigDecimal，求和用add方法、求差用subtract方法、求积用multiply方法、求商用divide方法

    /**
     * 两个double类型的数字相加，避免丢失精度
     */
    public static double sum(double d1, double d2) {
        // Double.toString yields the short form such as "0.1", whereas new BigDecimal(0.1) would
        // carry the full binary expansion.
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * 两个double类型的数字相减，避免丢失精度
     */
    public static double sub(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.subtract(bd2).doubleValue();
    }


    /**
     * 两个double类型的数字相乘，避免丢失精度
     */
    public static double mul(double d1, double d2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * 两个double类型的数字相除，保留s位小数并向下舍入；除数为0时按1处理
     */
    public static double div(double d1, double d2,int s) {
        // Dividing by zero returns d1 cut to s decimals instead of throwing ArithmeticException:
        // div(5, 0, 2) gives 5.0.
        if (d2 == 0) {
            d2 = 1;
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        // The scale is s. RoundingMode.DOWN truncates, so 2/3 with s = 2
        // gives 0.66.
        return bd1.divide(bd2, s, RoundingMode.DOWN).doubleValue();
    }

    /**
     * 两个double类型的数字相除，保留4位小数并向下舍入；除数为0时按1处理
     */
    public static double div(double d1, double d2) {
        if (d2 == 0) {
            d2 = 1;
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(d1));
        BigDecimal bd2 = new BigDecimal(Double.toString(d2));
        // Example: div(1, 3) gives 0.3333, and div(-2, 3) gives -0.6666 because DOWN truncates
        // toward zero.
        return bd1.divide(bd2, 4, RoundingMode.DOWN).doubleValue();
    }
    // [end]------------------  浮点数运算  ------------------------


    /**
     * 去掉小数点后面无意义的零
     *
     * @param s
     * @return
     */
    public static String subZero(String s) {
        // The pattern keeps at most 8 fraction digits and drops trailing zeros and a bare point:
        // "2.500" becomes "2.5" and "3.0" becomes "3". Non-numeric text makes parseDouble throw
        // NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("#.########");
        s = decimalFormat.format(Double.parseDouble(s));
        return s;
    }

    public static String subZero(Double s) {
        DecimalFormat decimalFormat = new DecimalFormat("#.########");
        return decimalFormat.format(s);
    }


    // [double转String]

    public static String getString(double d) {
        String s="";
        // Concatenating with "" gives Double.toString(d). The BigDecimal constructor throws
        // NumberFormatException for NaN or infinite values.
        BigDecimal b = new BigDecimal(s+d);
        s=s+b;
        return ConvertUtils.subToTwo(s);
    }
}
