/*
 * Single access point for image loading that forwards every call to an ImageLoaderAPI set through
 * init, such as GlideImageLoaderAPI. The delegate is held in a static field shared by all callers,
 * so init must run before the first call with a non-null context, or that call hits a null
 * delegate. Calls with a null context return without loading anything.
 */
package com.torsarex.xiaoErduo.base.frames.imageloader;

import android.content.Context;
import android.widget.ImageView;

public final class ImageLoaderProxy implements ImageLoaderAPI {
    private static ImageLoaderAPI iImageLoaderAPI;

    private ImageLoaderProxy() {
    }

    public static void init(ImageLoaderAPI iImageLoaderAPI) {
        ImageLoaderProxy.iImageLoaderAPI = iImageLoaderAPI;
    }

    /**
     * The holder class is loaded only on first access, so the single instance is created lazily
     * without locking.
     */
    public static ImageLoaderProxy getInstance() {
        return IImageLoaderProxyHolder.instance;
    }

    static class IImageLoaderProxyHolder {
        private static ImageLoaderProxy instance = new ImageLoaderProxy();
    }


    @Override
    public void display(Context context, String uri, int placeHolder, ImageView imageView) {
        if (context == null) return;
        iImageLoaderAPI.display(context, uri, placeHolder, imageView);
    }

    @Override
    public void display(Context context, Integer resId, int placeHolder, ImageView imageView) {
        if (context == null) return;
        iImageLoaderAPI.display(context, resId, placeHolder, imageView);
    }

    @Override
    public void displaynogift(Context context, String uri, int placeHolder, ImageView imageView) {
        if (context == null) return;
        iImageLoaderAPI.displaynogift(context, uri, placeHolder, imageView);
    }

    @Override
    public void display(Context context, Integer resId, int radius, int placeHolder, ImageView imageView) {
        if (context == null) return;
        iImageLoaderAPI.display(context, resId, radius, placeHolder, imageView);
    }

    @Override
    public void display(Context context, String uri, int radius, int placeHolder, ImageView imageView) {
        if (context == null) return;
        iImageLoaderAPI.display(context, uri, radius, placeHolder, imageView);
    }

}
