/*
 * Pairs a View for a Fragment-hosted screen with a Presenter that loads, checks and commits a
 * ChatManageInfo. The View has separate callbacks for the room name, the intro, two kinds of
 * cover, moving to a room by id and finishing.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatManageInfo;

import io.reactivex.Observable;

public interface ChatRoomManagerFragmentView {
    interface View extends MvpView {
        void checkIsFinish();
        void updateAll(ChatManageInfo info);
        void updateRoomName( String url);
        void updatePlayIntro( String url);
        void updateCover(String url);
        void updateQiniuChatRoom_Conver(String url);
        void updateQiniuConver(String url);
        void updateChatRoom_Conver(String msg);
        void gotoChatRoomActivity(int roomId);
        void finish();
    }
    interface Presenter {
        void loadData(int roomId);
        void noData();
        /**
         * Answers synchronously with a boolean about the given bean, unlike the void methods
         * around it.
         */
        boolean check(ChatManageInfo bean);
        void commit(Context context, int conver_choose_flag, ChatManageInfo info, int room_no, int type);
        /**
         * Same signature as ChatRoomManageView.Presenter.uploadCover; the Observable<String>
         * result is read by subscribing.
         */
        Observable<String> uploadCover(int type, String path, String url);
        void clearCharm(int roomId);
        /**
         * Receives both a Fragment and a Context, along with an int request code.
         */
        void getPicker(Fragment fragment, Context context, int requestCodeTwo );
    }
}
