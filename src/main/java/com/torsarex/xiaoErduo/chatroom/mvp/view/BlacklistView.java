/*
 * Pairs a View that shows NewBlackBean11 entries and removes one by position with a Presenter
 * declaring blackList and outBlack; the list arrives as a plain List, not as a BlackBean.
 */
package com.torsarex.xiaoErduo.chatroom.mvp.view;

import com.torsarex.xiaoErduo.base.mvp.view.MvpView;
import com.torsarex.xiaoErduo.chatroom.beans.NewBlackBean11;

import java.util.List;

public interface BlacklistView {
    interface View extends MvpView {
        void removeItem(int position);
        void showBlacklist(List<NewBlackBean11> datas, boolean isLoadMore, boolean has);
    }

    interface Presenter {
        void blackList(int status, String roomId, boolean isRefresh);
        void outBlack(int userId, int blackUserId, int index);
    }
}
