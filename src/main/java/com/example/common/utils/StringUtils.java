/*
 * Static helpers that turn numbers into display strings with fixed or trimmed decimals, mask
 * personal identifiers, test whether text parses as a number, copy text to the system clipboard
 * with a toast, and read one parameter from a URL query. No state is shared between calls. A few
 * methods chain: getScale runs replaceZero and then getIndex, isNumber combines isInteger and
 * isDouble, the masking methods use isEmpty for their blank check, and getWStr uses format1.
 */
package com.example.common.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * @类名: StringUtils
 */

public class StringUtils {
    private static final String TAG = "StringUtils";

    /**
     * 判断字符串是否为null或全为空格
     * return 如果null或者全部是空格返回true 如 " " 返回true
     */
    public static boolean isEmpty(CharSequence str) {
        // The first check handles null and "" before toString is reached, so a null argument never
        // dereferences; whitespace-only text such as "  " trims to "" and also counts as empty.
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.toString().trim());
    }


    public static String goodsFreight(double goodsFreight, String postage) {
        String goodsFreightStr = "";
        if (isEmpty(postage)) {
            goodsFreightStr = "";
        } else {
            goodsFreightStr = "(" + postage + ")";
        }
        // The amount is joined as a double, so 8 prints as "¥8.0"; with postage "x" the result is
        // "¥8.0(x)", and zero or a negative amount gives "免运费(x)".
        if (goodsFreight > 0) {
            return "¥" + goodsFreight + goodsFreightStr;
        } else {
            return "免运费" + goodsFreightStr;
        }

    }

    /**
     * 获取小数数截位数
     */
    public static int getIndex(String doubleStr) {
        // "[.]" matches a literal dot. "3.140" splits into "3" and "140" and gives 3, so trailing
        // zeros count; "5" and "5." (split drops the trailing empty part) both give 0.
        String[] xStr = doubleStr.split("[.]");
        if (xStr.length == 1) {
            return 0;
        } else {
            char[] sp = xStr[1].toCharArray();
            return sp.length;
        }

    }

    /**
     * @param format 是否格式化
     * @param index  格式化的尾数
     * @param d      数据
     */
    public static String formatDouble(boolean format, int index, Double d) {
        if (d == null) {

            return "";
        }
        try {
            // Going through String.valueOf uses the double's shortest text rather than its exact
            // binary value; ROUND_DOWN truncates toward zero, so 1.239 with index 2 gives "1.23"
            // and -1.239 gives "-1.23".
            BigDecimal b = new BigDecimal(String.valueOf(d));
            if (format) {
                return b.setScale(index, BigDecimal.ROUND_DOWN).toPlainString();
            } else {
                return b.toPlainString();
            }
        } catch (NumberFormatException e) {
            return "";
        }

    }

    /**
     * 四舍五入保留2位小数，并去掉末尾无意义的0
     *
     * @param value 参数
     * @return 格式化后的字符串
     */
    public static String formatDouble(Double value) {
        if (value == null) {
            return "";
        }
        // Math.round rounds half up to a long, then dividing by 100F yields a float: 1.006 becomes
        // 100.6, then 101, then 1.01F, then "1.01". toPlainString after stripping keeps 100.0 as
        // "100" instead of "1E+2".
        float rounded = Math.round(value * 100) / 100F;
        try {
            BigDecimal b = new BigDecimal(String.valueOf(rounded));
            return b.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }


    /**
     * 格式化单位为元
     */
    public static String format2(Double s) {
        // FLOOR rounds toward negative infinity, so 1.239 gives "1.23" while -1.231 gives "-1.24".
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        df.setMaximumFractionDigits(2);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下取整
        return df.format(s);
    }

    /**
     * 格式化单位为元
     */
    public static String format2(String s) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        df.setMaximumFractionDigits(2);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下取整
        // The text is parsed with Double.valueOf first, so a non-numeric string throws
        // NumberFormatException instead of returning a default.
        return df.format(Double.valueOf(s));
    }

    /**
     * 格式化单位为元
     */
    public static String format2Down(Double s) {
        // Same steps as format2(Double), so both produce identical text.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        df.setMaximumFractionDigits(2);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下取整
        return df.format(s);
    }

    /**
     * 格式化单位为元
     */
    public static String format2Down(Float s) {
        // The Float is widened to double before formatting and then floored to two places like the
        // Double overload.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        df.setMaximumFractionDigits(2);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下取整
        return df.format(s);
    }

    /**
     * 格式化单位为元
     */
    public static String format2(Float s) {
        // No rounding mode is set, so the DecimalFormat default HALF_EVEN applies and values are
        // rounded, not floored: 1.239 gives "1.24".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(s);
    }

    /**
     * 格式化单位为元
     */
    public static String format1(double s) {
        // Default HALF_EVEN rounding to one place, so 1.26 gives "1.3".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(s);
    }


    /**
     * 格式化单位为4位小数
     */
    public static String for4(Double s) {
        // Floors to four places, so 0.12349 gives "0.1234".
        DecimalFormat df = new DecimalFormat("0.0000");//格式化小数
        df.setMaximumFractionDigits(4);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下去准
        return df.format(s);
    }

    //计算保留小数位
    public static int getScale(double value) {
        // The digits after the dot in the shortest text of the value. 2.5 becomes "2.5", so the
        // result is 1.
        return getIndex(replaceZero(String.valueOf(value)));
    }

    public static String forAll(Double d, int count) {
        if (d == null) {
            return "";
        }
        // The pattern gets one "0" per requested digit, so count 3 builds "0.000".
        String format = "0.";
        for (int i = 0; i < count; i++) {
            format = format + "0";
        }
        // Scaling by 10^count and Math.round rounds half up before formatting: 1.23456 with count
        // 2 becomes 123.456, then 123, then 1.23F, then "1.23".
        long realW = (long) Math.pow(10, count);
        float realD = Math.round(d * realW) / (float) realW;
        DecimalFormat df = new DecimalFormat(format);
        return df.format(realD);
    }


    /**
     * 格式化单位为6位小数
     */
    public static String for6(Double s) {
        // Floors to six places, so 0.1234567 gives "0.123456".
        DecimalFormat df = new DecimalFormat("0.000000");//格式化小数
        df.setMaximumFractionDigits(6);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下去准
        return df.format(s);
    }

    /**
     * 格式化单位为8位小数
     */
    public static String for8(Double s) {
        // Floors to eight places with the same rules as for6.
        DecimalFormat df = new DecimalFormat("0.00000000");//格式化小数
        df.setMaximumFractionDigits(8);//设置小数位有多少位
        df.setGroupingSize(0);//设置是否需要分组，也是分组时，从整数的右侧开始分
        df.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式，向下去准
        return df.format(s);
    }

    /**
     * 格式化单位为4位小数
     */
    public static String format4(Double s) {
        // Unlike for4 this rounds with the default HALF_EVEN, so 0.12346 gives "0.1235" here and
        // "0.1234" there.
        DecimalFormat df = new DecimalFormat("0.0000");
        return df.format(s);
    }


    /**
     * 转为不使用科学计数法的字符串
     */
    public static String formatDoubleNoZeros(Double f) {
        if (f == null) {

            return "";
        }
        try {
            // Trailing zeros in the shortest text stay, so 3.0 gives "3.0", while 1.0E10 is
            // written out as "10000000000".
            BigDecimal b = new BigDecimal(String.valueOf(f));
            return b.toPlainString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 使用java正则表达式去掉小数点后无意义的0
     */
    public static String replaceZero(String s) {
        // Only text with a dot after its first character is trimmed, so "100" keeps its zeros. The
        // anchored pattern removes the whole trailing run of zeros: "2.500" becomes "2.5", and
        // "3.00" becomes "3." and then "3".
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");   //去掉后面无用的零
            s = s.replaceAll("[.]$", "");   //如小数点后面全是零则去掉小数点
            return s;
        }
        return s;
    }

    public static String c2cParse(String num) {
        if (isEmpty(num)) {
            //如果数值为空，默认为0返回
            return "0.00";
        }

        // ROUND_DOWN truncates to two places, so "12.349" gives "12.34" and "5" gives "5.00";
        // non-numeric text throws NumberFormatException from the BigDecimal constructor.
        return new BigDecimal(num).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }


    public static String parseVolume(Double d) {
        if (d == null) {
            return "";
        }
        // intValue truncates toward zero, and ",###" groups by thousands with the default locale's
        // separator: 1234567.8 gives "1,234,567".
        int no = d.intValue();
        return new DecimalFormat(",###").format(no);
    }


    public static String formatDouble2(double d) {
        // new BigDecimal(double) takes the exact binary value, so 2.675 (stored just below 2.675)
        // rounds to 2.67. Going back through doubleValue drops trailing zeros: 1.5 gives "1.5" and
        // 3 gives "3.0".
        BigDecimal b = new BigDecimal(d);
        return String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 对手机号进行保密处理
     */
    public static String handlePhoneNumber(String phoneNo) {
        if (isEmpty(phoneNo)) {
            return null;
        }
        if (phoneNo.length() > 6) {
            // Keeps the first and last three characters and puts five stars between: "13812345678"
            // gives "138*****678". Shorter input keeps three characters plus four stars: "12345"
            // gives "123****".
            return phoneNo.replace(phoneNo.substring(3, phoneNo.length() - 3), "*****");
        } else {
            return phoneNo.replace(phoneNo.substring(3, phoneNo.length()), "****");
        }
    }

    /**
     * 对邮箱号进行保密处理
     */
    public static String handleEmail(String email) {
        if (isEmpty(email)) {
            return null;
        }
        if (email.length() > 6) {
            return email.replace(email.substring(3, email.length() - 4), "****");
        } else {
            return email.replace(email.substring(3, email.length()), "****");
        }
    }

    /**
     * 对身份证号进行保密处理
     */
    public static String handleCardNo(String cardNo) {
        if (isEmpty(cardNo)) {
            return null;
        }
        if (cardNo.length() > 8) {
            // Keeps four characters at each end with eight stars between; eight or fewer keep only
            // the first character: "12345678" gives "1*****".
            return cardNo.replace(cardNo.substring(4, cardNo.length() - 4), "********");
        } else {
            return cardNo.replace(cardNo.substring(1, cardNo.length()), "*****");
        }
    }

    /**
     * 对名字进行保密处理
     */
    public static String hideName(String name) {
        if (isEmpty(name)) {
            return null;
        }
        if (name.length() > 1) {
            // Keeps the first character and appends two stars whatever the length: "ABC" gives
            // "A**".
            return name.replace(name.substring(1, name.length()), "**");
        } else {
            return name;
        }
    }

    /**
     * 对银行卡号进行保密处理
     */
    public static String handleBankNo(String cardNo) {
        if (isEmpty(cardNo)) {
            return null;
        }
        if (cardNo.length() > 8) {
            // Like handleCardNo but with ten stars: "1234567890123456" gives "1234**********3456".
            return cardNo.replace(cardNo.substring(4, cardNo.length() - 4), "**********");
        } else {
            return cardNo.replace(cardNo.substring(1, cardNo.length()), "*****");
        }
    }

    /**
     * 获取交易名称
     */
    public static String getSymbolBuyName(String symbol) {
        if (symbol.contains("/")) {
            // Removes every slash, so "AB/CD" gives "ABCD".
            symbol = symbol.replace("/", "");
        }
        return symbol;
    }

    /**
     * 拿到字符串索引的后多少位
     */
    public static String getLastStr(String spar, int x) {
        // Returns the last x characters: x = 4 on "abcdef" gives "cdef".
        return spar.substring(spar.length() - x);
    }


    public static String showAllText(double s) {
        // The BigDecimal holds the exact binary value, so 0.1 prints as a long expansion beginning
        // "0.1000000000000000055".
        return new BigDecimal(s).toString();
    }

    //判断是否是数字
    public static boolean isNumber(String str) {
        // A value counts if it fits an int or parses as a double and contains a dot, so "1e5" and
        // "99999999999" both give false while ".5" gives true.
        return isInteger(str) || isDouble(str);
    }

    //判断是否是整数
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //判断是否是小数
    public static boolean isDouble(String s) {
        try {
            Double.parseDouble(s);

            if (s.contains(".")) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    public static void copyText(Context context, TextView textView) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The TextView's current text is written to the clipboard, and the toast is shown without
        // checking the result.
        clipboard.setText(textView.getText());
        ToastUtils.show("复制成功");
    }

    public static void copyText(Context context, String textContent) {
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(textContent);
        ToastUtils.show("复制成功");
    }


    public static String getValueByName(String url, String name) {
        // Without a "?" indexOf returns -1, so the whole URL is read as the query; for "a?x=1&y=2"
        // and name "y" the result is "2", left as raw, undecoded text.
        String query = url.substring(url.indexOf("?") + 1);
        String[] param = query.split("&");
        String result = "";
        for (String s : param) {
            // A pair matches when its key equals the name, and the first match wins. Without
            // a match the result is "".
            if (s.startsWith(name + "=")) {
                result = s.substring(name.length() + 1);
                break;
            }
        }
        return result;
    }

    public static String getWStr(int number) {
        // Counts up to 9999 print as is, 10000 to 10999 give "1W", and larger counts are divided
        // by 10000 and rounded to one place: 12345 gives "1.2W".
        if (number <= 0) {
            return "0";
        } else if (number < 10000) {
            return number + "";
        } else if (number >= 11000) {
            return format1((number) * 1.0f / 10000) + "W";
        }
        return "1W";
    }
}
