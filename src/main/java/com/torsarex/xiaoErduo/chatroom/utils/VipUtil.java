package com.torsarex.xiaoErduo.chatroom.utils;

/**
 * Address of the VIP badge of a level on the image CDN.
 */
public class VipUtil {
    private static final String VIP_BADGE = "http://cdn.example/vip/vip_%s.png";

    public static String getVip(String level) {
        return String.format(VIP_BADGE, level);
    }

    /**
     * The badge scaled by the CDN to width and height in px; 0 leaves that side to the aspect
     * ratio, e.g. (3, 0, 40) asks for a badge 40 px high.
     */
    public static String getVip(String level, int width, int height) {
        if (width <= 0 && height <= 0) {
            return getVip(level);
        }
        return getVip(level) + "?imageView2/2" + (width > 0 ? "/w/" + width : "") + (height > 0 ? "/h/" + height : "");
    }
}
