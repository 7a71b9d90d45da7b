/*
 * Pairs a View adding nothing to MvpView with an empty Presenter.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomRecordListView {
    interface View extends MvpView {

    }
    interface Presenter {

    }
}
