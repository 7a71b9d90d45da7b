// Stand-in for the NetEase IM UIKit's StringUtil: blank-string test.
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {
    private StringUtil() {
    }

    /** Null, empty or only white space. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
