/*
 * Contract for loading images into an ImageView from a URI or a resource id, with a placeholder
 * drawable and optionally rounded corners of a given radius; displaynogift is a separate URI entry
 * point.
 */
package com.torsarex.xiaoErduo.base.frames.imageloader;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * @description 图区加载库 接口
 */

public interface ImageLoaderAPI {
    // 加载网络图片
    void display(final Context context, String uri, @DrawableRes int placeHolder, ImageView imageView);
    void display(final Context context, Integer resId, @DrawableRes int placeHolder, ImageView imageView);
    void displaynogift(final Context context, String uri, @DrawableRes int placeHolder, ImageView imageView);
    void display(final Context context, Integer resId,final int radius, @DrawableRes int placeHolder, ImageView imageView);
    void display(final Context context, String uri,final int radius, @DrawableRes int placeHolder, ImageView imageView);

}
