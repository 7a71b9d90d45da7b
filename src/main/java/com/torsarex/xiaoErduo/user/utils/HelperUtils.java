package com.torsarex.xiaoErduo.user.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.torsarex.xiaoErduo.message.BannerJumper;

/**
 * Web page address helpers.
 */
public class HelperUtils {

    /**
     * Makes a loadable page address: an address without any scheme gets "http://", and repeated
     * slashes in the path are folded ("http://h//a//b?x" -> "http://h/a/b?x"). Addresses such as
     * "about:blank" pass unchanged; null gives "".
     */
    public static String transLocationUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        url = url.trim();
        if (!url.contains(":")) {
            url = "http://" + url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', scheme + 3);
        if (pathStart < 0) {
            return url;
        }
        int queryStart = url.indexOf('?', pathStart);
        if (queryStart < 0) {
            queryStart = url.length();
        }
        String path = url.substring(pathStart, queryStart).replaceAll("/{2,}", "/");
        return url.substring(0, pathStart) + path + url.substring(queryStart);
    }

    /**
     * Keeps the app's "user" bridge to the site that the app opened: a link or redirect from the
     * shown page to another host opens in the phone's browser instead of the web view. Answers
     * true when the address was handed on.
     */
    public static boolean openOtherSite(WebView view, String url) {
        String shown = view.getUrl();
        if (shown == null || TextUtils.equals(Uri.parse(shown).getHost(), Uri.parse(url).getHost())) {
            return false;
        }
        BannerJumper.bannerJump(view.getContext(), BannerJumper.TYPE_BROWSER, null, url);
        return true;
    }
}
