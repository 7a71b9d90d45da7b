/*
 * Pairs an MvpView-based View with a Presenter for manager changes and a paged list fetch;
 * ChatRoomManagerView declares the same signatures.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import android.content.Context;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.BlackBean;

public interface AddManagerView {
    interface View extends MvpView {
        void showBlacklist(BlackBean blackBean, boolean isLoadMore, boolean has);
        void updateItem(int position);
    }
    interface Presenter {
        /**
         * Takes both an added and a removed user id in one call, with the room id as a String.
         */
        void manager(int status, int addUserId, int removeUserId, String roomId, Context context);
        void blackList(int status, String roomId, boolean isRefresh);
    }
}
