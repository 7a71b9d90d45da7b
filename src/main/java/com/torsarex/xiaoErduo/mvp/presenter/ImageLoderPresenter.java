/*
 * Presenter for the image-loader view; it only forwards the view to the base presenter and defines
 * no operations.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.ImageLoaderView;

public class ImageLoderPresenter extends MvpPresenter<ImageLoaderView.View> implements ImageLoaderView.Presenter {

    public ImageLoderPresenter(ImageLoaderView.View viewProxy) {
        super(viewProxy);
    }
}
