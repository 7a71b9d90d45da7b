package com.torsarex.xiaoErduo.user.utils;

import java.util.regex.Pattern;

/**
 * Text checks for the password screens.
 */
public class StringUtil {

    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9]");

    /** True when the text holds anything other than letters and digits (a "special character"). */
    public static boolean inputJudge(String text) {
        return text != null && SPECIAL.matcher(text).find();
    }
}
