package com.torsarex.xiaoErduo.chatroom.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for balances and amounts.
 */
public class MathUtils {
    /**
     * A balance with at most two decimals, cut (not rounded) and without trailing zeros, e.g.
     * 12.349 gives "12.34" and 3.0 gives "3".
     */
    public static String getfloat(double num) {
        return new BigDecimal(String.valueOf(num)).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * Money with exactly two decimals, e.g. 95 gives "95.00".
     */
    public static String doubleFormat(double num) {
        return ConversionUtils.doubleFormat(num);
    }

    /**
     * num rounded half up to scale decimals, with "." as separator so it parses back, e.g.
     * (12.345, 2) gives "12.35".
     */
    public static String format(double num, int scale) {
        return new BigDecimal(String.valueOf(num)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Whether an amount is a whole multiple of 100, the unit charm is exchanged in.
     */
    public static boolean isDivisibleBy(double num) {
        return num > 0 && num % 100 == 0;
    }
}
