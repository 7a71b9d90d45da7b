/*
 * Contract for an action panel about one user on a mic seat. Each Presenter request takes a room
 * id, and most also take a user id. Outcomes come back to the View as callbacks carrying int
 * status or type codes, and some also carry an attribute string.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.ChatRoomInfoBean;
import com.torsarex.xiaoErduo.chatroom.beans.DataRoleWrapper;
import com.torsarex.xiaoErduo.chatroom.beans.MickUserInfo;

public interface MickactionView {

    interface View extends MvpView {
        void showUserInfo(DataRoleWrapper<MickUserInfo> bean);

        /**
         * Gets the uid back as a long, with an int type and the same kind of attribute string that
         * Presenter.down sends.
         */
        void downStatus(long uid, int type, String attribute);

        void blackStatus(int type);
        void showgetChatRoomInfo(ChatRoomInfoBean chatRoomInfoBean,int status);
        void showISManger(int status);
        void actionStatus(int status);

        void showBottomBao(int status, int type, String attribute);

        void showMusic(int status,int type);

        void showSy(int status, int type);

        void shutStatus(int status);

        void showManagement(int status);
        void retireBack();




    }


    interface Presenter {
        void black(long roomId, long uid, Object extra);

        void down(long roomId, long uid, int position,String attribute);

        void shut(long roomId, long uid);

        void mickUserInfo(long roomId, long uid);

        void openCloseMusic(long roomId, int status,int position);

        void openCloseSy(long roomId, int status, int position);

        /**
         * Room and user ids are Strings here but longs in most other Presenter methods, so callers
         * convert at this boundary.
         */
        void getChatRoomInfo(String roomId);
        void attentionAction(String id);
        void IsuserManager(long roomId, String uid);

        /**
         * Carries two user identifiers: uid as a long and uid2 as a String.
         */
        void bottomBao(long roomId, long uid, int status,String uid2);

        void ManagementPing(long roomId,String useid,int type);

        void retire(long roomId, int status, int type);
    }
}
