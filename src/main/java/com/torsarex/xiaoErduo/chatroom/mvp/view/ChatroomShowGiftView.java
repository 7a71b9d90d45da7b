/*
 * Pairs a View that shows a gift by URL with a Presenter that takes gift URLs through addTask and
 * declares four argument-free control calls.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface ChatroomShowGiftView {
    interface View extends MvpView {
        void showGift(String giftUrl);
    }
    interface Presenter {
        void addTask(String giftUrl, boolean isStart);

        void notifyExecute();

        void notifyNext();

        void startLoop();

        void removeFirst();
    }
}
