package com.torsarex.xiaoErduo.chatroom.utils;

/**
 * Text helpers of the room screens.
 */
public class StringUtils {
    /**
     * Taps closer than this to the previous one are ignored by isFastClick.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the first length characters and marks the cut with "...", e.g. ("abcdef", 4) gives
     * "abcd...". Shorter text and null come back unchanged.
     */
    public static String cutString(String s, int length) {
        if (s == null || s.length() <= length) {
            return s;
        }
        return s.substring(0, length) + "...";
    }

    /**
     * Despite the name, true means the tap may act: at least MIN_CLICK_INTERVAL has passed since
     * the previous tap. Every call counts as a tap.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean ok = now - lastClickTime >= MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return ok;
    }
}
