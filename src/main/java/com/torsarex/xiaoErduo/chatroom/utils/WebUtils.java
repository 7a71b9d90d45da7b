package com.torsarex.xiaoErduo.chatroom.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

/**
 * Settings for the room's web pages, which run scripts and fit the page to the screen.
 */
public class WebUtils {
    @SuppressLint("SetJavaScriptEnabled")
    public static void webSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("utf-8");
    }
}
