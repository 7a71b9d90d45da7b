package com.torsarex.xiaoErduo.base.utils;

import android.text.TextUtils;

/**
 * Qiniu image URLs: asks the image server for a copy scaled to fit the given size.
 */
public class QiniuUrlUtil {

    public static String connectUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "|" : "?") + "imageView2/0/w/" + width + "/h/" + height;
    }
}
