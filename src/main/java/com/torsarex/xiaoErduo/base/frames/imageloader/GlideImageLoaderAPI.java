/*
 * Implements ImageLoaderAPI on Glide through the generated GlideApp entry point. Each call starts
 * a request bound to the given context, uses one drawable as both placeholder and error image, and
 * loads into the ImageView. The radius variants decode to a bitmap and wrap it in a
 * RoundedBitmapDrawable before showing it, and displaynogift also decodes to a bitmap, so animated
 * sources show a still frame.
 */
package com.torsarex.xiaoErduo.base.frames.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.torsarex.xiaoErduo.base.GlideApp;

public class GlideImageLoaderAPI implements ImageLoaderAPI {
    @Override
    public void display(Context context, String uri, @DrawableRes int placeHolder, ImageView imageView) {
        // Placeholder and error share one drawable, so a failed load looks the same as one still
        // in progress.
        GlideApp.with(context).load(uri).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    @Override
    public void display(Context context, Integer resId, @DrawableRes int placeHolder, ImageView imageView) {
        GlideApp.with(context).load(resId).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    @Override
    public void displaynogift(Context context, String uri, @DrawableRes int placeHolder, ImageView imageView){
        // asBitmap makes Glide decode a still Bitmap, so a GIF URL shows a single frame instead of
        // animating.
        GlideApp.with(context).asBitmap().load(uri).placeholder(placeHolder).error(placeHolder).into(imageView);
    }

    @Override
    public void display(final Context context, Integer resId,final int radius, @DrawableRes int placeHolder, final ImageView imageView) {
        GlideApp.with(context)
                .asBitmap()
                .placeholder(placeHolder)
                .error(placeHolder)
                .load(resId)
                .into(new BitmapImageViewTarget(imageView) {
                    // Replaces the default bitmap setter so the image is shown with rounded
                    // corners; setCornerRadius takes pixels, so a radius of 8 rounds each corner
                    // by 8 px on any screen density.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(radius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void display(final Context context, String uri,final int radius, @DrawableRes int placeHolder, final ImageView imageView) {
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(new BitmapImageViewTarget(imageView) {
                    // Same rounding as the resource-id variant, applied to the bitmap loaded from
                    // the URI.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(radius);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
