package com.torsarex.xiaoErduo.user.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns \\uXXXX escapes (as the server sends emoji and other text) back into characters.
 */
public class UnicodeUtils {

    private static final Pattern ESCAPE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    public static String unicodeStr2String(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = ESCAPE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
