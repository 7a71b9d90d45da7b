package com.torsarex.xiaoErduo.utils;

import android.content.Context;

import com.torsarex.xiaoErduo.http.beans.BannerBean;
import com.torsarex.xiaoErduo.message.BannerJumper;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens what a home-page banner points at.
 */
public class GlobalUtils {

    /**
     * Opens the banner's target by its type (see BannerJumper) and counts the tap under the page
     * it was on (e.g. "首页").
     */
    public static void bannerJump(Context context, BannerBean banner, String page) {
        if (context == null || banner == null) {
            return;
        }
        MobclickAgent.onEvent(context.getApplicationContext(), "BannerClick", page);
        BannerJumper.bannerJump(context, banner.getType(), String.valueOf(banner.getUrlid()), banner.getAddress());
    }
}
