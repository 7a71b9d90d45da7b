/*
 * Formats doubles as text, either with exactly two decimals or truncated to a chosen number of
 * fraction digits.
 */
package com.torsarex.xiaoErduo.chatroom.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ConversionUtils {
    // 保留两位小数
    public static String doubleFormat(double num){
        // Always two decimals with at least one integer digit, so 3.14159 gives "3.14" and 5 gives
        // "5.00".
        DecimalFormat df  = new DecimalFormat("##0.00");
        return df.format(num);
    }
    /**
     * <p>将double类型变为保留abs小数位有效数字</p>
     * <p>1.2345600001--变为保留5位小数-->1.23456</p>
     */
    public static String doubleCalculator(double data,int abs) {
        NumberFormat ddf1 = NumberFormat.getNumberInstance() ;
        ddf1.setGroupingUsed(false);
        ddf1.setMaximumFractionDigits(abs);
        // DOWN truncates instead of rounding and trailing zeros are dropped, so (1.239, 2) gives
        // "1.23" and (2.0, 2) gives "2"; the separator follows the device locale.
        ddf1.setRoundingMode(RoundingMode.DOWN);
        String s = ddf1.format(data) ;
        return s ;
    }
}
