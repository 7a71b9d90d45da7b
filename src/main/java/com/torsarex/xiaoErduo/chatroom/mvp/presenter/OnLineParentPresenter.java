/*
 * Presenter for OnLineParentView that only passes its view to MvpPresenter and adds no requests or
 * state.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.presenter;

import com.torsarex.xiaoErduo.base.mvp.prsenter.MvpPresenter;
import com.torsarex.xiaoErduo.chatroom.mvp.view.OnLineParentView;

public class OnLineParentPresenter extends MvpPresenter<OnLineParentView.View> implements OnLineParentView.Presenter {

    public OnLineParentPresenter(OnLineParentView.View viewProxy) {
        super(viewProxy);
    }
}
