package com.torsarex.xiaoErduo.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torsarex.xiaoErduo.base.GlideApp;
import com.torsarex.xiaoErduo.base.R;

/**
 * Shortcuts for the common image loads. Loads for a destroyed activity are skipped.
 */
public class GlideUtils {

    public static void loadPic(Context context, String url, ImageView imageView) {
        if (!usable(context)) {
            return;
        }
        GlideApp.with(context).load(url).into(imageView);
    }

    /** A round avatar, showing the default avatar while loading or when there is none. */
    public static void loadCirHead(Context context, String url, ImageView imageView) {
        if (!usable(context)) {
            return;
        }
        GlideApp.with(context).load(url).circleCrop()
                .placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default).into(imageView);
    }

    /** Center-cropped with corners rounded by radiusDp. */
    public static void loadRoundImg(ImageView imageView, String url, int placeholder, float radiusDp) {
        Context context = imageView.getContext();
        if (!usable(context)) {
            return;
        }
        GlideApp.with(context).load(url)
                .transforms(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.dp2px(context, radiusDp))))
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    private static boolean usable(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isDestroyed());
    }
}
