/*
 * Contract for a room user list that pages the blacklist, puts a user on a mic seat, changes
 * manager status and locks seats.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;

public interface RoomUserListView {
    interface View extends MvpView{
        void showBlacklist(BlackBean bean,boolean loadMore,boolean refresh);
        void showUpMickMai(int curPosition, int position, String uid);

        void updateItem(int curPosition, int role, String uid);

        void lockStatus(int status, int mickstatus, int role, String attribute);
    }
    interface Presenter{
        void blackList(int roomId,String tag,boolean loadMore);
        /**
         * Ids are longs here but ints in blackList and manager, and the view gets uid back as a
         * String.
         */
        void UpMickMai(long roomId,long uid,int role,String attribute);
        void manager(int curPosition, int mickstatus, int roomId, String uid, Context context);

        void lockMickStatus(long id, int position, int roomStatus, int role, String tag);
    }
}
