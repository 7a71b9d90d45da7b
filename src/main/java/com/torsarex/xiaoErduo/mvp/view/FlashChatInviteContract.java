/*
 * Contract for an invitation screen with a countdown: the presenter starts a timer and sends
 * accept with an id and status, and the view updates the time and moves to accept or refuse.
 */
package com.torsarex.xiaoErduo.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface FlashChatInviteContract {

  interface View extends MvpView {

    void updateTime(long time);

    void toAccept();

    void toRefuse();
  }

  interface Presenter {

    void startTimer(int time);

    void accept(int id, int status);
  }
}
