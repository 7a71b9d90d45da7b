package com.torsarex.xiaoErduo.chatroom.utils;

import android.content.Context;

import com.torsarex.xiaoErduo.chatroom.beans.BannerBean;
import com.torsarex.xiaoErduo.message.BannerJumper;

/**
 * Opens what a banner in the room points at.
 */
public class GlobalUtils {
    /**
     * Opens the banner's target by its type, as the home page's banners do (see BannerJumper).
     */
    public static void bannerJump(Context context, BannerBean banner) {
        if (banner == null) {
            return;
        }
        BannerJumper.bannerJump(context, banner.getType(), String.valueOf(banner.getUrlid()), banner.getAddress());
    }
}
