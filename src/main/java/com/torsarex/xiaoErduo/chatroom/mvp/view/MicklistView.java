/*
 * Contract between a room's mic seat list and its presenter. Presenter calls name a seat by room
 * id plus a position, often with a user id. The view gets per-seat updates such as lock, sound and
 * music state keyed by that position. It also gets room-wide data such as charm values, system
 * config, the play intro and room info.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.Charm;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.ChatroomSysConfigBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;
import com.torsarex.xiaoErduo.chatroom.beans.ShowgameBean;

import java.util.List;

public interface MicklistView {
    interface View extends MvpView {
        void updateCharm(List<Charm> charms);
        void showUserInfo(DataRoleWrapper<MickUserInfo> bean);
        void shutStatus(int type);
        void blackStatus(int type);
        /**
         * Position comes first and status second, the same order as in showSy and showMusic.
         */
        void lockStatus(int position,int status);

        void showSy(int position, int isOpen);

        void showMusic(int position, int isOpen);

        void downStatus(long uid, int position);

        void freeMickUp(int position);

        void embraceMickUp(int position);
        void setConfig(ChatroomSysConfigBean bean);
        void toSetIntro(ShowgameBean bean);
        void editComplete(String introString,String token);
        void notifyContent(ChatRoomInfoBean bean,int result);

    }


    interface Presenter {
        void shut(long roomId, long uid);

        void mickUserInfo(long roomId, long uid);

        /**
         * Sends an attribute string along with the position, but View.downStatus gets back only
         * the uid and the position.
         */
        void down(long roomId, long uid, int position,String attribute);

        void black(long roomId, long uid, Object extra);

        void lockMickStatus(long roomId, int status,int position);

        void embraceMickUp(long roomId, int status,int position);

        void openCloseMusic(long roomId, int status,int position);

        void openCloseSy(long roomId, int status, int position);

        void freeMickUp(long roomId, long uid, int position);

        void sysConfig();
        void getShowCharm(String roomId);
        void clearCharmSum(long roomId);
        void getChatRoomInfo(String roomId);

        void getPlayIntro(long roomId);

        /**
         * Sends a separate title and slogan, while View.editComplete receives one intro string
         * plus a token.
         */
        void editIntro(long roomId,String teamTitle, String teamSlogan);
    }
}
