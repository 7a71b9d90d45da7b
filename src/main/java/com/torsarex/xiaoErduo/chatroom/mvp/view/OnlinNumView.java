/*
 * Contract for a paged room blacklist, where the presenter can blacklist or kick the user at a
 * list position and the view drops rows by index.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;

public interface OnlinNumView {
    interface View extends MvpView{
        void showBlacklist(BlackBean bean,boolean loadMore,boolean refresh);
        void  removeItem(int row);
    }
    interface Presenter{
        void blackList(int roomId,String tag,boolean loadMore);
        void blackMember(int roomId,int uid,int position,String tag);
        void kickOut(int roomId, int uid, int position, String tag, Context context);
    }
}
