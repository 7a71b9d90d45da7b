package com.torsarex.xiaoErduo.base;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Draws the image picker's thumbnails: a local file path or a remote URL, scaled and cropped to
 * the cell.
 */
public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Object source = path != null && !path.contains("://") ? Uri.fromFile(new File(path)) : path;
        GlideApp.with(activity).load(source).override(width, height).centerCrop().into(imageView);
    }
}
