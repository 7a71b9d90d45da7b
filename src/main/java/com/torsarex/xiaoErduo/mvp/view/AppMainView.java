/*
 * Contract in which the view updates an unread count label, shows, hides or adds fragments and is
 * told when quitting a chat room succeeds; the presenter fetches the unread count and quits the
 * chat room.
 */
package com.torsarex.xiaoErduo.mvp.view;

import android.support.v4.app.Fragment;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;

public interface AppMainView {
    interface View extends MvpView {

        void notifyUnreadCountTv(String content);

        void show(Fragment fragment);

        void hide(Fragment fragment);

        void add(Fragment fragment);

        void quitSuccess();
    }

    interface Presenter {

        void getUnreadCount();

        void quitChatroom();

    }
}
