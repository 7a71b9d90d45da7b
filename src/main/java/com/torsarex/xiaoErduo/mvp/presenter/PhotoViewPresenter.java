/*
 * Binds a PhotoView_View.View to the base MvpPresenter and adds no requests of its own.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.PhotoView_View;

public class PhotoViewPresenter extends MvpPresenter<PhotoView_View.View> implements PhotoView_View.Presenter {
    public PhotoViewPresenter(PhotoView_View.View viewProxy) {
        super(viewProxy);
    }
}
