/*
 * Presenter for the index screen that only binds its view through the base presenter and adds no
 * operations.
 */
package com.torsarex.xiaoErduo.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.mvp.view.IndexView;

public class IndexPresenter extends MvpPresenter<IndexView.View> implements IndexView.Presenter {

    public IndexPresenter(IndexView.View viewProxy) {
        super(viewProxy);
    }
}
