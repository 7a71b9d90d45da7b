/*
 * Binds BangDanView's view to the base MvpPresenter and adds no requests or state of its own.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.BangDanView;

public class BangDanPresenter extends MvpPresenter<BangDanView.View> implements BangDanView.Presenter {
    public BangDanPresenter(BangDanView.View viewProxy) {
        super(viewProxy);
    }

}
